/*
 * Exits the MIDlet, saves a morning reminder for the next whole minute with a new RSHandler, and
 * relaunches. It then checks that an Alert with the morning text appears only after that minute,
 * followed by the form of category 1.
 */
package WelriRex;

import static org.junit.Assert.*;

import java.util.Date;

import javax.microedition.lcdui.Alert;

import MeltaNia.GForm;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

public class ReminderTest
{
	@Test
	public void startJustBeforeTheMorningReminderShowsItAtItsTime() throws Exception
	{
		Phone.start(240, 320, "memory");
		Phone.keys(Phone.RIGHT_SOFT);
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof TazkeraMID; i++)
			Thread.sleep(50);
		// the next whole minute must be at most 40 s ahead, as when the push alarm starts the MIDlet
		while (System.currentTimeMillis() % 60000L < 22000L)
			Thread.sleep(500);
		// Rounds down to the minute and adds one: at 10:12:25 the reminder is 10:13:00, 35 s
		// ahead.
		long reminder = System.currentTimeMillis() / 60000L * 60000L + 60000L;
		RSHandler rs = new RSHandler();
		rs.setMorningAlarm(new Date(reminder));
		// The evening goes two minutes later so that the morning is the next alarm.
		rs.setNightAlarm(new Date(reminder + 120000L));
		rs.saveLastStatus();

		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		Phone.waitFor(MeltaNia.GridList.class);
		// Waits up to 50 s for the Alert.
		for (int i = 0; i < 500 && !(Phone.current() instanceof Alert); i++)
			Thread.sleep(100);
		Alert alert = (Alert) Phone.waitFor(Alert.class);
		assertTrue(System.currentTimeMillis() > reminder);
		assertEquals("\u062d\u0627\u0646 \u0627\u0644\u0623\u0646 \u0645\u0648\u0639\u062f \u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0635\u0628\u0627\u062d", alert.getString());
		GForm form = (GForm) Phone.waitFor(GForm.class);
		assertTrue(form.getFullString().startsWith(Phone.text("/Data/1-1.txt").trim().substring(0, 20)));
	}
}
