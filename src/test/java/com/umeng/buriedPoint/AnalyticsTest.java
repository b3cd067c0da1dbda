/*
 * Builds AboutActivity and MainTabActivity under Robolectric, then checks the messages that
 * MobclickAgent writes to the log under its tag, by their text and by their order.
 */
package com.umeng.buriedPoint;

import static org.junit.Assert.assertEquals;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.about.AboutActivity;
import com.sollalix.activity.maintab.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The base activities report their pages and the tabs their click events to the analytics stand-in. */
public class AnalyticsTest extends AppTestBase {

	/**
	 * Gathers the logged messages in the order they were written. The log keeps growing until
	 * ShadowLog.clear(), so the result holds every report made since the last clear.
	 */
	private static List<String> reports() {
		List<String> reports = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent"))
			reports.add(item.msg);
		return reports;
	}

	@Test
	public void pagesReportTheirStartAndEndAndTabsTheirClicks() {
		// setup() takes the activity through create, start and resume; pause() then adds the
		// end-of-page reports.
		ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
		about.pause();
		String page = about.get().PAGETAG;
		// This expectation fixes the order: the page start is logged before the resume report, and
		// the page end before the pause report.
		assertEquals("[pageStart " + page + ", resume, pageEnd " + page + ", pause]", reports().toString());

		ShadowLog.clear();
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.findViewById(R.id.activity_maintab_radio_btn_1).performClick();
		// Only the last message is checked, so reports logged while the main tab activity was
		// built do not matter; the click must be the last thing logged.
		assertEquals("event 1013002", reports().get(reports().size() - 1));
	}
}
