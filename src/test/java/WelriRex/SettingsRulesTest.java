/*
 * Drives the alarm settings screen by keys and taps: how digits build hours and minutes, where the
 * selected cell can move, what the restore box sets, and when a save is accepted. The tests share
 * one running MIDlet and each reopens the screen through open().
 */
package WelriRex;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Alert;

import MeltaNia.GSubMenu;
import MeltaNia.GridList;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsRulesTest
{
	// Arabic: LEFT moves forward a cell, RIGHT back
	static final int NEXT = Phone.LEFT, BACK = Phone.RIGHT;

	@BeforeClass
	public static void start() throws Exception
	{
		Phone.start(240, 320, "memory");
	}

	static TazkerahSettings open() throws Exception
	{
		// A test that stopped on the settings leaves by the right soft key first. The menu keeps
		// its last row, so DOWN is pressed until row 1.
		if (Phone.current() instanceof TazkerahSettings)
			Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GridList.class);
		GSubMenu menu = (GSubMenu) Phone.get(Phone.view(), "optionsMenu");
		Phone.keys(Phone.LEFT_SOFT);
		while (menu.getSelectedIndex() != 1)
			Phone.keys(Phone.DOWN);
		Phone.keys(Phone.FIRE);
		return (TazkerahSettings) Phone.waitFor(TazkerahSettings.class);
	}

	static int get(TazkerahSettings s, String field) throws Exception
	{
		return ((Integer) Phone.get(s, field)).intValue();
	}

	@Test
	public void digitsMakeHoursAndMinutesAndClearDropsOne() throws Exception
	{
		TazkerahSettings s = open();
		// From cell 1, three NEXTs reach cell 4, the morning hours.
		Phone.keys(NEXT, NEXT, NEXT);
		assertEquals(4, get(s, "selectedIndex"));
		// A digit joins the number only while it stays a valid hour, or else starts a new one. For
		// example, 23 then 2 gives 232, too big, so 2; and 2 then 7 gives 27, so 7.
		int[][] hours = { { '2', 2 }, { '3', 23 }, { '2', 2 }, { '7', 7 }, { '1', 1 }, { '9', 19 }, { '1', 1 } };
		for (int[] step : hours)
		{
			Phone.keys(step[0]);
			assertEquals(step[1], get(s, "AM_Hrs"));
		}
		// a move starts a new number: 5 is not appended to the 1 typed before
		Phone.keys(BACK);
		// Minutes join up to 59: after 59, a 6 starts over at 6; 6 then 3 gives 3; then 4 makes
		// 34.
		int[][] minutes = { { '5', 5 }, { '9', 59 }, { '6', 6 }, { '3', 3 }, { '4', 34 } };
		for (int[] step : minutes)
		{
			Phone.keys(step[0]);
			assertEquals(step[1], get(s, "AM_Min"));
		}
		assertEquals(1, get(s, "AM_Hrs"));
		Phone.keys(Phone.CLEAR);
		assertEquals(3, get(s, "AM_Min"));
		// typing goes on from the digit left
		Phone.keys('5');
		assertEquals(35, get(s, "AM_Min"));
		Phone.keys(Phone.CLEAR, Phone.CLEAR);
		assertEquals(0, get(s, "AM_Min"));
		// cells 5 and 6 are the evening's
		Phone.keys(NEXT, NEXT, NEXT, '2', '2', BACK, '4', '1');
		assertEquals(22, get(s, "PM_Hrs"));
		assertEquals(41, get(s, "PM_Min"));
		// a tap on another box starts a new number too: the morning and the evening hours
		Phone.tap(95, 150);
		Phone.keys('1');
		Phone.tap(95, 220);
		Phone.keys('2');
		assertEquals(1, get(s, "AM_Hrs"));
		assertEquals(2, get(s, "PM_Hrs"));
		Phone.keys(Phone.RIGHT_SOFT);
	}

	@Test
	public void theCellStopsAtTheEdgesOfTheGrid() throws Exception
	{
		TazkerahSettings s = open();
		// Traced, the cells run in rows 1–2, 3–4, 5–6 and 7 alone. DOWN adds two, 6 also goes down
		// to 7, and no key moves past 1 or 7.
		int[][] moves = { { BACK, 1 }, { Phone.UP, 1 }, { NEXT, 2 }, { Phone.UP, 2 }, { Phone.DOWN, 4 }, { NEXT, 5 },
				{ BACK, 4 }, { BACK, 3 }, { Phone.DOWN, 5 }, { Phone.DOWN, 7 }, { Phone.UP, 5 }, { NEXT, 6 },
				{ Phone.DOWN, 7 }, { Phone.DOWN, 7 }, { NEXT, 7 } };
		for (int[] move : moves)
		{
			Phone.keys(move[0]);
			assertEquals(move[1], get(s, "selectedIndex"));
		}
		Phone.keys(Phone.RIGHT_SOFT);
	}

	@Test
	public void theRestoreBoxGivesSixAndEighteenWithTheAlarmOn() throws Exception
	{
		TazkerahSettings s = open();
		// Cell 2 is the alarm switch, and FIRE turns it off; cell 7 is the restore box.
		Phone.keys(NEXT, Phone.FIRE);
		assertEquals(TazkerahSettings.OFF, get(s, "AlarmStatus"));
		Phone.keys(NEXT, '9', NEXT, '9', Phone.DOWN, '9', Phone.DOWN, Phone.FIRE);
		assertEquals(7, get(s, "selectedIndex"));
		assertEquals("6:0 18:0 1", get(s, "AM_Hrs") + ":" + get(s, "AM_Min") + " " + get(s, "PM_Hrs") + ":"
				+ get(s, "PM_Min") + " " + get(s, "AlarmStatus"));
		Phone.keys(Phone.RIGHT_SOFT);
	}

	static String time(Date d)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
	}

	@Test
	public void saveNeedsTheMorningBeforeTheEvening() throws Exception
	{
		RSHandler rs = (RSHandler) Phone.get(Phone.view(), "RS");
		String kept = time(rs.getMorningAlarm()) + " " + time(rs.getNightAlarm());
		TazkerahSettings s = open();
		// 18:30 and 18:30
		Phone.keys(NEXT, NEXT, '3', '0', NEXT, '1', '8', NEXT, '3', '0', NEXT, '1', '8', Phone.LEFT_SOFT);
		Phone.waitFor(Alert.class);
		// Leaves time for the Alert to go before the same settings screen is expected back with
		// the stored times untouched.
		Thread.sleep(5000);
		assertSame(s, Phone.waitFor(TazkerahSettings.class));
		assertEquals(kept, time(rs.getMorningAlarm()) + " " + time(rs.getNightAlarm()));
		// 18:30 and 18:31
		Phone.keys(BACK, '3', '1', Phone.LEFT_SOFT);
		Phone.waitFor(GridList.class);
		assertEquals("18:30 18:31", time(rs.getMorningAlarm()) + " " + time(rs.getNightAlarm()));
	}
}
