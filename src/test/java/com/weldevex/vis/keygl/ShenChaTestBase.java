/*
 * Shared steps for tests of the review and permit screens. listView and rows read the data row
 * titles, and refresh and open build on them. decide clicks a decision button and follows to the
 * confirm screen. It reads that screen's private yanZhM field by reflection, types the code,
 * confirms, and hands the result back to the detail screen by hand. pickUnit drills through the
 * unit dialog level by level and pickDate sets the three wheels. On screens that need a unit,
 * pickUnit has to run before decide.
 */
package com.weldevex.vis.keygl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.datedialog.WheelView;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import standin.Host;

/** 审查、许可测试的共用步骤：列表各行、刷新、点行、确认/不通过界面（验证码）、选管理单位与日期 */
public abstract class ShenChaTestBase extends AppTestBase {

	/**
	 * Casts straight to EditText, so an id that is missing or is not an EditText fails with an
	 * exception, not a quiet no-op.
	 */
	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** 审查、审核界面的列表 */
	protected static SwipeMenuRefreshListView listView(Activity a) {
		// The review screens use companyListInfoListView and the other screens use
		// banx_companyListInfoListView. If neither id is present, the cast gets null.
		Object v = a.findViewById(R.id.companyListInfoListView);
		return (SwipeMenuRefreshListView) (v != null ? v : a.findViewById(R.id.banx_companyListInfoListView));
	}

	/** 列表各行的标题 */
	protected static List<String> rows(ListView lv) {
		List<String> names = new ArrayList<String>();
		// A list with no adapter yet gives an empty list, not an exception.
		if (lv.getAdapter() != null) {
			// The list's adapter is a HeaderViewListAdapter. Unwrapping it drops the header and
			// footer views, so index 0 here is the first data row.
			ListAdapter data = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
			for (int i = 0; i < data.getCount(); i++) {
				// Each row view is built fresh with a null convertView, so rows that are off
				// screen are read too.
				names.add(((TextView) data.getView(i, null, lv).findViewById(R.id.tv_name)).getText().toString());
			}
		}
		return names;
	}

	protected static List<String> rows(Activity a) {
		return rows(listView(a));
	}

	/** 下拉刷新，等回复，返回各行标题 */
	protected static List<String> refresh(Activity a) {
		((SwipeMenuRefreshListView.IXListViewListener) a).onRefresh();
		settle();
		return rows(a);
	}

	/** 点标题为 name 的行，返回打开的详细信息界面 */
	protected static Activity open(Activity list, String name) {
		// Position 0 of the ListView is the header, so a data index is shifted by one. For
		// example, the second row (index 1) is tapped at position 2. A name that is not found
		// gives -1 + 1 = 0, which is the header.
		tap(listView(list), rows(list).indexOf(name) + 1);
		return Host.follow();
	}

	/** 确认界面上显示的验证码 */
	protected static String code(Activity confirm) throws Exception {
		// getDeclaredField looks only at the confirm screen's own class, not its superclasses, so
		// the field must be declared there.
		Field f = confirm.getClass().getDeclaredField("yanZhM");
		f.setAccessible(true);
		return (String) f.get(confirm);
	}

	/**
	 * 点 button 打开确认界面 (通过: 只要验证码; reason 非空时为不通过界面, 先填原因)，输入验证码确定，
	 * 把结果交回 detail，等它收到回复并关闭
	 */
	protected static void decide(Activity detail, int button, String reason) throws Exception {
		detail.findViewById(button).performClick();
		// The request Intent is peeked before follow so it can be passed to receiveResult below
		// and matched to the detail screen's request.
		Intent request = Host.peekStarted();
		Activity confirm = Host.follow();
		// A null reason means the pass flow, with only the code to enter. A non-null reason fills
		// the reason box first.
		if (reason != null) {
			type(confirm, R.id.input_yuany, reason);
		}
		type(confirm, R.id.input_yanzhm, code(confirm));
		confirm.findViewById(R.id.confirm_button).performClick();
		// A valid code makes the confirm screen finish on the click.
		assertTrue(confirm.isFinishing());
		// Robolectric does not carry a finished activity's result back to its caller, so the
		// result code and data are delivered to the detail screen here.
		shadowOf(detail).receiveResult(request, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
		// The detail screen handles the result by sending the decision. It finishes only after the
		// reply, so this waits for that.
		Host.waitUntil(detail::isFinishing);
	}

	/** 打开管理单位选择，逐级点单位名称，再点最后一个的"选择" */
	protected static void pickUnit(Activity detail, String... path) {
		detail.findViewById(R.id.displayselecttv).performClick();
		Dialog dialog = null;
		// Keeps the last shown XuanZGLDWDialog. If none is shown, dialog stays null and the
		// findViewById below throws.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			dialog = d instanceof XuanZGLDWDialog ? d : dialog;
		}
		ListView lv = (ListView) dialog.findViewById(R.id.listview);
		for (int level = 0; level < path.length; level++) {
			// Each level's list is filled asynchronously, so this waits for entries before
			// searching.
			Host.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
			int i = 0;
			while (!((XuanZGLDWDialog.MyAdapter) lv.getAdapter()).getItem(i).getName().equals(path[level])) {
				i++;
			}
			// Every level but the last clicks the name (file_tv) to drill down, and the last
			// clicks XuanZh to choose. With a two-name path, level 0 clicks file_tv and level 1
			// clicks XuanZh.
			lv.getAdapter().getView(i, null, lv).findViewById(level < path.length - 1 ? R.id.file_tv : R.id.XuanZh).performClick();
		}
		// Choosing closes the dialog and writes the chosen unit's name into the detail row.
		assertFalse(dialog.isShowing());
		assertEquals(path[path.length - 1], text(detail, R.id.displayselecttv));
	}

	/** 点日期行，在日期框中转到 day，确定 */
	protected static void pickDate(Activity detail, int row, LocalDate day) {
		detail.findViewById(row).performClick();
		// The wheels use indexes: year minus 1900, and month and day minus one. So year 2030,
		// month 6, day 15 become items 130, 5 and 14.
		Dialog d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.year)).setCurrentItem(day.getYear() - 1900);
		((WheelView) d.findViewById(R.id.month)).setCurrentItem(day.getMonthValue() - 1);
		((WheelView) d.findViewById(R.id.day)).setCurrentItem(day.getDayOfMonth() - 1);
		d.findViewById(R.id.btn_ok).performClick();
	}
}
