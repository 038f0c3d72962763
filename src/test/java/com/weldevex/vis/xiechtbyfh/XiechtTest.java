/*
 * Covers the assistance-notice screens under the top menu "协查通报". Most tests open a list and check
 * that the first TestData row's title and subtitle are shown. They then tap it and check that the
 * detail shows each field of that row, and finish with one of the submit helpers. letter, reply,
 * receipt and fileNotice press submit with a field missing, assert the validation toast, fill the
 * field and press again until "保存成功。". click asserts the toast right after the press with no wait.
 * The expected rows come from the app's own TestData classes.
 */
package com.weldevex.vis.xiechtbyfh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.vis.AppTestBase;
import com.weldevex.vis.R;
import com.weldevex.vis.keygl.yehxk.util.TimeUtil;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.XiechtHandlers;

/** 协查通报：每个界面从菜单叶子进入，列出 TestData 的一行，详细信息显示每个字段，提交以提示确认 */
public class XiechtTest extends AppTestBase {

	/** 登录，点顶层菜单"协查通报"，再点叶子 name，返回打开的界面 */
	private Activity leaf(String name) {
		Activity screen = openLeaf("协查通报", name);
		assertEquals(name, text(screen, R.id.title_title_tv));
		return screen;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void pick(Activity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
	}

	/** 点按钮，断言最新的提示 */
	private static void click(Activity a, int id, String toast) {
		a.findViewById(id).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/** 界面显示 title，且每个 "字段名@值" 显示为一行 (空值为空) */
	private static void assertRows(Activity a, String title, List<String> data) {
		assertEquals(title, text(a, R.id.title_title_tv));
		String screen = Host.screenText(a);
		for (String s : data) {
			// Each entry has the form "name@value"; "车牌号@京A" must appear as "[车牌号 京A]", and an
			// empty value like "备注@" becomes "[备注]" after the trim.
			assertTrue(screen, screen.contains("[" + s.replace('@', ' ').trim() + "]"));
		}
	}

	/** 列表界面显示 row 的标题与副标题；点它打开详细信息，显示 row 的每个字段 */
	private Activity open(String leafName, int listId, ListDataItem row, String infoTitle) {
		Activity list = leaf(leafName);
		// A list row shows as its title and subtitle, separated by one space, in a single bracket.
		assertTrue(Host.screenText(list).contains("[" + row.getBiaoT() + " " + row.getFuBT() + "]"));
		// Position 1 is the first data row, after the header at position 0.
		tap((AdapterView<?>) list.findViewById(listId), 1);
		Activity info = Host.follow();
		assertRows(info, infoTitle, row.getData());
		return info;
	}

	/** 发函界面：选省份，填标题、正文 (及 extra 中的字段)，提交 */
	private void letter(String leafName, int... extra) {
		Activity a = leaf(leafName);
		// On the empty-return screen the province toast lacks "抄告", reading "请选择省份。"; all other
		// letter screens ask for "请选择抄告省份。".
		click(a, R.id.upload_btn, "请选择" + (leafName.equals("空载返函") ? "" : "抄告") + "省份。");
		// With the province chosen, the next press with the title filled stops at the missing body
		// text.
		pick(a, R.id.shengf_sp, 4);
		// Each extra field id gets the same text before the title and body are filled.
		for (int id : extra) {
			type(a, id, "恒通远达");
		}
		type(a, R.id.biaot_et, "关于协查的函");
		click(a, R.id.upload_btn, "请输入正文内容。");
		type(a, R.id.zhengwnr_et, "请协助核查。");
		click(a, R.id.upload_btn, "保存成功。");
	}

	/** 回函：填标题、正文，提交 */
	private static void reply(Activity info) {
		click(info, R.id.upload_btn, "请输入标题。");
		type(info, R.id.biaot_et, "回函");
		type(info, R.id.zhengwnr_et, "同意。");
		click(info, R.id.upload_btn, "保存成功。");
	}

	/** 转籍回执：选转籍结果、填备注，提交；再点列表脚"查看"，打开附件图片 (替身服务的图片) */
	private static void receipt(Activity info) {
		// Pressing submit with no transfer result chosen gives the result prompt; choosing
		// position 1 lets the save go through.
		click(info, R.id.upload_btn, "请选择转籍结果。");
		pick(info, R.id.zhuanjjg_sp, 1);
		type(info, R.id.beizh_et, "已转入");
		click(info, R.id.upload_btn, "保存成功。");
		// The view control opens the attachment screen, whose image is loaded asynchronously.
		info.findViewById(R.id.item_chakan).performClick();
		ImageView img = (ImageView) Host.follow().findViewById(R.id.che_img);
		// The wait ends when the loaded bitmap has the test server's width; until then width
		// returns -1, so the loop keeps polling.
		Host.waitUntil(() -> width(img.getDrawable()) == XiechtHandlers.IMAGE_W);
		assertEquals(XiechtHandlers.IMAGE_H, ((BitmapDrawable) img.getDrawable()).getBitmap().getHeight());
	}

	private static int width(Drawable d) {
		// instanceof is false for a null drawable as well, so both a missing image and a
		// non-bitmap drawable give -1.
		Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
		return b == null ? -1 : b.getWidth();
	}

	/** 转籍文件抄告：选抄告省份、转籍类型，填文件说明、列表，提交 */
	private static void fileNotice(Activity info) {
		// The province is chosen first, so the first press reports the missing transfer type
		// instead.
		pick(info, R.id.chaogshf_sp, 6);
		click(info, R.id.upload_btn, "请选择转籍类型。");
		pick(info, R.id.zhuanjlx_sp, 1);
		type(info, R.id.wenjshm_et, "转籍档案");
		type(info, R.id.wenjlb_et, "档案.pdf");
		click(info, R.id.upload_btn, "保存成功。");
	}

	@Test
	public void branchOfficeReply() {
		reply(open("设立分公司回函", R.id.fengshh_lv, com.weldevex.vis.xiechtbyfh.shelfgshh.domain.TestData.getListData().get(0), "设立分公司回函详细信息"));
	}

	@Test
	public void branchOfficeConsent() {
		letter("设立分公司同意函", R.id.jingyyhmch_et);
	}

	@Test
	public void vehicleTransferReceiptAndItsImage() {
		receipt(open("车辆转籍回执", R.id.chelbaxxchg_lv, com.weldevex.vis.xiechtbyfh.chelzhjhh.domain.TestData.getListData().get(0), "车辆转籍回执详细信息"));
	}

	@Test
	public void vehicleTransferFileNotice() {
		fileNotice(open("车辆转籍文件抄告", R.id.chelbaxxchg_lv, com.weldevex.vis.xiechtbyfh.chelzhjwjchg.domain.TestData.getListData().get(0),
				"车辆转籍文件抄告详细信息"));
	}

	@Test
	public void vehicleRecordNoticeWithDatePicker() {
		Activity info = open("车辆备案信息抄告", R.id.chelbaxxchg_lv, com.weldevex.vis.xiechtbyfh.chelbaxxchg.domain.TestData.getListData().get(0),
				"车辆备案信息抄告详细信息");
		// The date field starts with today's date; after clearing it, confirming the date dialog
		// puts today's date back.
		assertEquals(TimeUtil.getCurrentDate(), text(info, R.id.edittime));
		((TextView) info.findViewById(R.id.edittime)).setText("");
		info.findViewById(R.id.edittime_ly).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertEquals(TimeUtil.getCurrentDate(), text(info, R.id.edittime));
		pick(info, R.id.chaogshf_sp, 4);
		// Here the remark is the only field still missing once the province is chosen.
		click(info, R.id.upload_btn, "请填写备注。");
		type(info, R.id.beizh_et, "备案");
		click(info, R.id.upload_btn, "保存成功。");
	}

	@Test
	public void practitionerTransferReceiptAndItsImage() {
		receipt(open("从业人员跨省转籍回执", R.id.chelbaxxchg_lv, com.weldevex.vis.xiechtbyfh.congyry.domain.TestData.getListData1().get(0), "跨省转籍回执详细信息"));
	}

	@Test
	public void practitionerTransferFileNotice() {
		fileNotice(open("从业人员跨省转籍文件抄告", R.id.congyryzhjchg_lv, com.weldevex.vis.xiechtbyfh.congyry.domain.TestData.getListData().get(0),
				"从业人员跨省转籍文件抄告详细信息"));
	}

	@Test
	public void practitionerRecordNoticeThroughOperatorQuery() {
		Activity info = open("从业人员跨省备案信息抄告", R.id.fengshh_lv, com.weldevex.vis.xiechtbyfh.congyrykshbaxxchg.domain.TestData.getListData().get(0),
				"从业人员跨省备案信息抄告");
		// A query with no operator name is refused; with a name, the query opens a screen showing
		// the first operator row's fields.
		click(info, R.id.chax_btn, "请输入查询条件查询数据。");
		type(info, R.id.yehmch_et, "恒通远达");
		info.findViewById(R.id.chax_btn).performClick();
		Activity cz = Host.follow();
		assertRows(cz, "从业人员跨省备案信息抄告", com.weldevex.vis.xiechtbyfh.congyrykshbaxxchg.domain.TestData.getYHListData().get(0).getData());
		assertEquals(TimeUtil.getCurrentDate(), text(cz, R.id.edittime));
		pick(cz, R.id.chaogshf_sp, 4);
		type(cz, R.id.beizh_et, "备案");
		// This screen submits with its own notice button and answers "抄告成功。" instead of the save
		// message.
		click(cz, R.id.chaog_btn, "抄告成功。");
	}

	@Test
	public void violationNotice() {
		Activity info = open("违章信息抄告", R.id.weizhxxchg_lv, com.weldevex.vis.xiechtbyfh.weizhxxchg.domain.TestData.getListData().get(0), "违章信息抄告详细信息");
		click(info, R.id.upload_btn, "请选择抄告省份。");
		pick(info, R.id.chaogshf_sp, 4);
		click(info, R.id.upload_btn, "保存成功。");
	}

	@Test
	public void lineConsultationLetter() {
		letter("省际客运班线征求意见函");
	}

	@Test
	public void lineConsultationReply() {
		reply(open("班线征求意见回函", R.id.fengshh_lv, com.weldevex.vis.xiechtbyfh.banxzhqyjhh.domain.TestData.getListData().get(0), "班线征求意见回函详细信息"));
	}

	@Test
	public void enforcementEvidenceLetter() {
		letter("执法协查取证函", R.id.anjbh_et, R.id.zhifryxm_et, R.id.zhifrydm_et);
	}

	@Test
	public void enforcementEvidenceReply() {
		reply(open("执法协查取证回函", R.id.fengshh_lv, com.weldevex.vis.xiechtbyfh.zhifxchqzhhh.domain.TestData.getListData().get(0), "执法协查取证回函详细信息"));
	}

	@Test
	public void withdrawal() {
		Activity info = open("跨省发函撤销", R.id.chexjk_lv, com.weldevex.vis.xiechtbyfh.kuashfh.domain.TestData.getListData().get(0), "跨省发函撤销接口详细信息");
		// Withdrawal needs no input: the first press already reports success.
		click(info, R.id.upload_btn, "撤销成功。");
	}

	@Test
	public void emptyReturnLetter() {
		letter("空载返函", R.id.beiyxx_et);
	}

	@Test
	public void searchRefusesMissingInputThenShowsNoRows() {
		Activity list = leaf("设立分公司回函");
		// The search checks the move-out province before the operator name, and a refused search
		// leaves the empty-data label hidden.
		click(list, R.id.sous_ll, "请选择迁出省份。");
		pick(list, R.id.qianchshf_sp, 4);
		click(list, R.id.sous_ll, "请输入业户名称。");
		assertEquals(View.GONE, list.findViewById(R.id.emptyData_tv).getVisibility());
		type(list, R.id.yehmch_et, "恒通远达");
		// This press is not followed by a toast check; the valid search for that name finds no
		// rows and shows the empty-data label.
		list.findViewById(R.id.sous_ll).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.emptyData_tv).getVisibility());
		assertTrue(Host.screenText(list).contains("没有查询到数据"));
	}
}
