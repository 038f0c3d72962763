package com.weldevex.vis.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.datedialog.TPCDateTimeDialog;
import com.weldevex.vis.common.datedialog.WheelView;
import com.weldevex.vis.common.ui.activity.AttachFileSelectActivity;
import com.weldevex.vis.common.ui.activity.ImgShowActivity;
import com.weldevex.vis.common.util.SerializableMap;
import com.weldevex.vis.util.IDCardValidate;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.MainHandlers;

/** 公共界面：图片查看、附件选择、日期选择，以及列表控件与身份证校验的规则 */
public class CommonScreensTest extends AppTestBase {

	private static void touch(View v, int action, float y) {
		// Builds a single-pointer event at the view's horizontal centre and the given y, with
		// equal down and event times.
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, v.getWidth() / 2, y, 0));
	}

	@Test
	public void imageViewerShowsTheServedImageAndClosesOnTap() {
		ImgShowActivity viewer = (ImgShowActivity) openLeaf("常用工具", "图片查看");
		ImageView image = (ImageView) viewer.findViewById(R.id.show_img);
		Host.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
		assertEquals(MainHandlers.SAMPLE_W, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		touch(image, MotionEvent.ACTION_DOWN, image.getHeight() / 2);
		touch(image, MotionEvent.ACTION_UP, image.getHeight() / 2);
		// Lets time pass so a delayed close can run before isFinishing is checked.
		Host.idleFor(1000);
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void attachmentPickerListsFoldersFirstFiltersAndReturnsTheTickedFiles() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		new File(root, "wendang").mkdirs();
		new File(root, "a.txt").createNewFile();
		new File(root, "b.jpg").createNewFile();
		AttachFileSelectActivity picker = (AttachFileSelectActivity) openLeaf("常用工具", "系统工具", "文本附件选择");
		ListView list = (ListView) picker.findViewById(R.id.listview);
		String rows = Host.screenText(picker);
		// Folders must be listed before files, and the text-attachment list must leave out b.jpg.
		assertTrue(rows, rows.indexOf("[wendang]") < rows.indexOf("[a.txt]"));
		assertTrue(rows, !rows.contains("b.jpg"));

		picker.findViewById(R.id.ok_btn).performClick();
		// Confirming with nothing ticked is refused with a toast and returns no result.
		assertEquals("您没有选择附件，请选择附件", ShadowToast.getTextOfLatestToast());

		// Row 1 is a.txt, the first entry after the single folder. Ticking a freshly built row
		// view must reach the picker's selection state.
		View row = list.getAdapter().getView(1, null, list);
		((CheckBox) row.findViewById(R.id.selectfileCheckBox)).setChecked(true);
		picker.findViewById(R.id.ok_btn).performClick();
		// The caller receives result code 4 and the ticked names under filenamelist.
		assertEquals(4, shadowOf(picker).getResultCode());
		assertEquals(Arrays.asList("a.txt"), shadowOf(picker).getResultIntent().getStringArrayListExtra("filenamelist"));
	}

	@Test
	public void attachmentPickerBackListsTheParentAndKeepsEveryTick() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		new File(root, "baogao/2024").mkdirs();
		new File(root, "kaoqin").mkdirs();
		new File(root, "baogao/r1.txt").createNewFile();
		new File(root, "a.txt").createNewFile();
		AttachFileSelectActivity picker = (AttachFileSelectActivity) openLeaf("常用工具", "系统工具", "文本附件选择");
		ListView list = (ListView) picker.findViewById(R.id.listview);
		// Two taps descend from the root into baogao and then into its 2024 folder.
		tap(list, 0);	// baogao
		tap(list, 0);	// 2024
		// Each lujing click goes up one level, so here it goes from 2024 back to baogao.
		picker.findViewById(R.id.lujing).performClick();
		assertEquals("baogao", text(picker, R.id.select_title_tv));
		assertTrue(Host.screenText(picker).contains("[r1.txt]"));

		((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.selectfileCheckBox)).setChecked(true);
		// r1.txt, at row 1 after the 2024 folder, is ticked before going up to the root, and that
		// tick must survive the change of folder.
		picker.findViewById(R.id.lujing).performClick();
		assertEquals("存储卡", text(picker, R.id.select_title_tv));
		((CheckBox) list.getAdapter().getView(2, null, list).findViewById(R.id.selectfileCheckBox)).setChecked(true);	// a.txt
		// Ticks from two folders must both arrive as full paths under key id in pathmap.
		picker.findViewById(R.id.ok_btn).performClick();
		// Reads SerializableMap's private map field through reflection.
		Field map = SerializableMap.class.getDeclaredField("map");
		map.setAccessible(true);
		List<?> paths = ((Map<?, List<?>>) map.get(shadowOf(picker).getResultIntent().getSerializableExtra("pathmap"))).get("id");
		assertTrue(paths.toString(), paths.containsAll(Arrays.asList(root.getPath() + "/baogao/r1.txt", root.getPath() + "/a.txt")));
	}

	@Test
	public void datePickerHandsTheChosenDateAndTimeToItsCaller() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		final String[] chosen = new String[1];
		new TPCDateTimeDialog(screen, R.style.alert_dialog, true, new TPCDateTimeDialog.OnDateSetListener() {
			@Override
			public void onDateSet(String y, String m, String d, String h, String min, String setTime) {
				chosen[0] = setTime;
			}

			@Override
			public void onDismiss(android.content.DialogInterface dialog) {
			}
		}).show();
		// The wheels are zero-based from their first value. Year index 2024-1900 gives 2024, month
		// 1 gives 02, day 28 gives 29, hour 9 gives 09 and minute 5 gives 05. Since 2024 is a leap
		// year, the 29th of February exists.
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(2024 - 1900);
		((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(1);
		((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(28);
		((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(9);
		((WheelView) dialog.findViewById(R.id.mins)).setCurrentItem(5);
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("2024-02-29 09:05", chosen[0]);
	}

	@Test
	public void listRefreshesOnPullLoadsMoreOnceUntilStoppedAndOffsetsRowsByTheHeader() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		SwipeMenuRefreshListView list = new SwipeMenuRefreshListView(screen);
		final List<String> calls = new ArrayList<String>();
		list.setXListViewListener(new SwipeMenuRefreshListView.IXListViewListener() {
			public void onRefresh() {
				calls.add("refresh");
			}

			public void onLoadMore() {
				calls.add("more");
			}
		});
		list.setOnItemClickListener((parent, view, position, id) -> calls.add("row" + position));
		list.setAdapter(new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1, Arrays.asList("甲", "乙")));
		screen.setContentView(list);
		list.setPullRefreshEnable(true);
		list.setPullLoadEnable(true);

		// A 600 px downward drag from the top, then release, must fire onRefresh exactly once.
		touch(list, MotionEvent.ACTION_DOWN, 0);
		touch(list, MotionEvent.ACTION_MOVE, 300);
		touch(list, MotionEvent.ACTION_MOVE, 600);
		touch(list, MotionEvent.ACTION_UP, 600);
		list.stopRefresh();
		View footer = list.findViewById(R.id.xlistview_footer_content);
		// A second footer click while loading must not call onLoadMore again. After stopLoadMore,
		// turning pull-load off makes the third click do nothing.
		footer.performClick();
		footer.performClick();
		list.stopLoadMore();
		list.setPullLoadEnable(false);
		footer.performClick();
		// The adapter includes the header, so position 0 is not reported as a row click, while
		// position 1 is reported as row1. getItem(1) is the first data row.
		tap(list, 0);
		tap(list, 1);
		assertEquals(Arrays.asList("refresh", "more", "row1"), calls);
		assertNotNull(list.getAdapter().getItem(1));
	}

	@Test
	public void idCardValidateAcceptsAValidNumberAndNamesTheFaultOfAnInvalidOne() throws Exception {
		// A well-formed number with the right check character gives the empty string. A wrong
		// check digit, or a truncated number, gives a non-empty message.
		assertEquals("", IDCardValidate.IDCardValidate("11010519491231002X"));
		assertTrue(IDCardValidate.IDCardValidate("110105194912310021").length() > 0);
		assertTrue(IDCardValidate.IDCardValidate("1101051949").length() > 0);
	}
}
