/*
 * Switches to English, exits by the right soft key and relaunches the MIDlet in the same emulator.
 * It then checks that a new RSHandler reads back the language, alarm status and times saved on
 * exit, and that the English image folder is chosen.
 */
package WelriRex;

import static org.junit.Assert.*;

import javax.microedition.io.PushRegistry;

import MeltaNia.GridList;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

public class ExitTest
{
	@Test
	public void exitSavesTheSettingsAndRegistersTheAlarm() throws Exception
	{
		Phone.start(240, 320, "memory");
		// English, saved only on exit
		Phone.keys(Phone.LEFT_SOFT, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE);
		Thread.sleep(300);
		RSHandler rs = (RSHandler) Phone.get(Phone.view(), "RS");
		assertEquals(RSHandler.ENGLISH, rs.getLanguage());
		Phone.keys(Phone.RIGHT_SOFT);
		// Waits up to 5 s (100 × 50 ms) for the emulator to drop the MIDlet.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof TazkeraMID; i++)
			Thread.sleep(50);
		// The next check expects the alarm registered on exit to lie 40 000 ms before
		// rs.PushNextAlarm().
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof TazkeraMID);
		// the stand-in answers the alarm registered before
		assertEquals(rs.PushNextAlarm() - 40000L, PushRegistry.registerAlarm("WelriRex.TazkeraMID", 0));

		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		Phone.waitFor(GridList.class);
		RSHandler next = (RSHandler) Phone.get(Phone.view(), "RS");
		assertNotSame(rs, next);
		assertEquals(RSHandler.ENGLISH, next.getLanguage());
		assertEquals(TazkerahSettings.ON, next.getAlarmStatus());
		assertEquals(rs.getMorningAlarm(), next.getMorningAlarm());
		assertEquals(rs.getNightAlarm(), next.getNightAlarm());
		assertEquals("/Res/QVGA/portraite/EN", Phone.get(Phone.view(), "ImagesFolderPath"));
	}
}
