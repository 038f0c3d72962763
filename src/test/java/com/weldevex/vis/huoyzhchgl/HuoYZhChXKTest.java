package com.weldevex.vis.huoyzhchgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weldevex.vis.R;
import com.weldevex.vis.weixqygl.XuKTestBase;

import java.util.Arrays;

import org.junit.Test;

import standin.Host;

/** 货运站场许可：查询待许可的站场，看详细信息，不予许可须填原因，验证码确认后许可 */
public class HuoYZhChXKTest extends XuKTestBase {

	@Test
	public void permitWithTheImageCodeAndTheSearchNoLongerOffersIt() throws Exception {
		Activity list = leaf("货运站管理", "货运站场许可");
		assertEquals("站场名称", text(list, R.id.mingcheng_tv));
		list.findViewById(R.id.search_companyinfo).performClick();
		assertEquals("请输入查询条件", toast());
		type(list, R.id.search_et_name, "货运");
		click(list, R.id.search_companyinfo);
		assertEquals(Arrays.asList("太原市晋源公路港货运站", "大同市御东货运中心站"), rows(list, R.id.companyListInfoListView));

		Activity detail = open(list, R.id.companyListInfoListView, "太原市晋源公路港货运站");
		String shown = Host.screenText(detail);
		assertTrue(shown, shown.startsWith("货运站场详细信息") && shown.contains("[站场等级 一级]") && shown.contains("[状态 待许可]"));
		assertFalse(shown, shown.contains("许可证号") || shown.contains("许可日期"));

		// 不予许可没有原因：确认界面不收
		detail.findViewById(R.id.buyxk_btn).performClick();
		Activity refuse = Host.follow();
		// The correct image code is entered, so the missing reason is the only thing that can be
		// rejected.
		type(refuse, R.id.input_yanzhm, code(refuse));
		refuse.findViewById(R.id.confirm_button).performClick();
		assertEquals("请输入不予许可的原因。", toast());
		assertFalse(refuse.isFinishing());
		refuse.findViewById(R.id.cancel_button).performClick();
		// Cancelling the refusal leaves the server record in state dxk.
		assertEquals("dxk", field("huoYZhCh", "HXK0001", "@state"));

		decide(detail, R.id.xuk_btn, null);
		assertEquals("许可办理完毕", toast());
		assertEquals("xk", field("huoYZhCh", "HXK0001", "@state"));
		assertEquals("晋交运管许可HXK0001号", field("huoYZhCh", "HXK0001", "xuKZhH"));
		assertEquals(Arrays.asList("大同市御东货运中心站"), refresh(list, R.id.companyListInfoListView));
	}
}
