/*
 * Tests the driving-school permit screen. A name search lists two schools. On a detail, the
 * temporary-permit button is visible but will not start the confirmation until a managing unit is
 * picked from the tree. After that, the temporary permit stores state lshxk and the chosen unit,
 * and the school leaves the list.
 */
package com.weldevex.vis.jiaxgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.weldevex.vis.R;
import com.weldevex.vis.weixqygl.XuKTestBase;

import java.util.Arrays;

import org.junit.Test;

import standin.Host;

/** 驾校许可：许可、临时许可须先选管理单位；临时许可后记录带上所选单位 */
public class JiaXXKTest extends XuKTestBase {

	@Test
	public void temporaryPermitNeedsAManagingUnit() throws Exception {
		Activity list = leaf("驾校管理", "驾校许可");
		assertEquals("驾校名称", text(list, R.id.mingcheng_tv));
		type(list, R.id.search_et_name, "驾驶员培训学校");
		click(list, R.id.search_companyinfo);
		assertEquals(Arrays.asList("太原市龙城机动车驾驶员培训学校", "晋中市榆次平安驾驶员培训学校"), rows(list, R.id.companyListInfoListView));

		Activity detail = open(list, R.id.companyListInfoListView, "晋中市榆次平安驾驶员培训学校");
		assertTrue(Host.screenText(detail), Host.screenText(detail).contains("[培训类型 三级普通机动车驾驶员培训]"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.linshxk_btn).getVisibility());
		detail.findViewById(R.id.linshxk_btn).performClick();
		assertEquals("请选择管理单位。", toast());
		// The refused click must not start a confirmation screen.
		assertEquals(null, Host.peekStarted());

		pickUnit(detail, "山西省道路运输管理局", "晋中市道路运输管理局");
		decide(detail, R.id.linshxk_btn, null);
		assertEquals("临时许可办理完毕", toast());
		assertEquals("lshxk", field("jiaX", "JXK0002", "@state"));
		assertEquals("晋中市道路运输管理局", field("jiaX", "JXK0002", "guanLDW"));
		assertEquals(Arrays.asList("太原市龙城机动车驾驶员培训学校"), refresh(list, R.id.companyListInfoListView));
	}
}
