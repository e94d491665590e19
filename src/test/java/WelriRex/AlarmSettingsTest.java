/*
 * Drives the alarm settings screen by keys and checks through the shared RSHandler three things: a
 * save stores the typed morning time; a morning not before the evening brings an Alert and keeps
 * the old time; and the right soft key leaves without saving.
 */
package WelriRex;

import static org.junit.Assert.*;

import java.util.Calendar;

import javax.microedition.lcdui.Alert;

import MeltaNia.GridList;

import org.junit.Test;

public class AlarmSettingsTest
{
	@Test
	public void typedTimesAreSavedUnlessMorningIsNotBeforeEvening() throws Exception
	{
		Phone.start(240, 320, "memory");
		// Read before the settings open, so the same handler is checked after each save.
		RSHandler rs = (RSHandler) Phone.get(Phone.view(), "RS");
		Phone.keys(Phone.LEFT_SOFT, Phone.DOWN, Phone.FIRE);
		TazkerahSettings settings = (TazkerahSettings) Phone.waitFor(TazkerahSettings.class);
		assertEquals(6, Phone.get(settings, "AM_Hrs"));
		assertEquals(18, Phone.get(settings, "PM_Hrs"));

		// in Arabic the morning hours are the second box of row 1
		Phone.keys(Phone.DOWN, Phone.LEFT, '1', '1');
		assertEquals(11, Phone.get(settings, "AM_Hrs"));
		// CLEAR drops the last digit: 11 becomes 1.
		Phone.keys(Phone.CLEAR);
		assertEquals(1, Phone.get(settings, "AM_Hrs"));
		Phone.keys(Phone.RIGHT, '3', '0');
		assertEquals(30, Phone.get(settings, "AM_Min"));
		Phone.keys(Phone.LEFT_SOFT);
		Phone.waitFor(GridList.class);
		Calendar c = Calendar.getInstance();
		c.setTime(rs.getMorningAlarm());
		assertEquals(1, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, c.get(Calendar.MINUTE));

		// a morning after the evening is refused with a warning
		Phone.keys(Phone.LEFT_SOFT, Phone.FIRE);
		settings = (TazkerahSettings) Phone.waitFor(TazkerahSettings.class);
		// 20:30 is after the 18:00 evening default, so the save is refused.
		Phone.keys(Phone.DOWN, Phone.LEFT, '2', '0', Phone.LEFT_SOFT);
		Phone.waitFor(Alert.class);
		Phone.waitFor(TazkerahSettings.class);
		c.setTime(rs.getMorningAlarm());
		assertEquals(1, c.get(Calendar.HOUR_OF_DAY));

		// the right soft key leaves without saving
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GridList.class);
		c.setTime(rs.getMorningAlarm());
		assertEquals(1, c.get(Calendar.HOUR_OF_DAY));
	}
}
