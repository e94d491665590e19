/*
 * Checks RSHandler's alarm rules directly: which alarm comes next, how old alarm days move to
 * today, and what the record store holds before and after saveLastStatus. Times are built with the
 * local Calendar and compared to the millisecond, with seconds dropped.
 */
package WelriRex;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class RSHandlerRulesTest
{
	static final long MINUTE = 60000L;

	@BeforeClass
	public static void start() throws Exception
	{
		Phone.start(240, 320, "memory");
	}

	// That time on the day days from today, seconds dropped
	static long at(int days, int hour, int minute)
	{
		// The day is shifted first and the time then set on it, so at(-3, 7, 15) is three days ago
		// at 07:15:00.000.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, days);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime().getTime();
	}

	// now plus minutes, seconds dropped, on the day days from today
	static long from(int minutes, int days)
	{
		Calendar c = Calendar.getInstance();
		// At 10:12:40, for example, from(5, 0) is today 10:17:00 and from(-10, 1) is tomorrow
		// 10:02:00.
		c.setTime(new Date(System.currentTimeMillis() + minutes * MINUTE));
		return at(days, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
	}

	static long next(RSHandler rs, int morning, int evening)
	{
		long now = System.currentTimeMillis();
		rs.setMorningAlarm(new Date(now + morning * MINUTE));
		rs.setNightAlarm(new Date(now + evening * MINUTE));
		rs.initAlarm();
		return rs.PushNextAlarm();
	}

	@Test
	public void theNextAlarmIsTheFirstOfTheTwoStillToCome()
	{
		RSHandler rs = new RSHandler();
		// With both alarms ahead, the morning 5 min away is next. With the morning passed, the
		// evening is next. With both passed, the morning moves to tomorrow.
		assertEquals(from(5, 0), next(rs, 5, 10));
		assertEquals(from(5, 0), next(rs, -5, 5));
		assertEquals(from(-10, 1), next(rs, -10, -5));
	}

	@Test
	public void initAlarmMovesOlderDaysToTodayKeepingTheTime()
	{
		RSHandler rs = new RSHandler();
		// 30 s past 07:15 three days ago and 21:05 forty days ago both come back as today, with
		// seconds dropped.
		rs.setMorningAlarm(new Date(at(-3, 7, 15) + 30000L));
		rs.setNightAlarm(new Date(at(-40, 21, 5)));
		rs.initAlarm();
		assertEquals(at(0, 7, 15), rs.getMorningAlarm().getTime());
		assertEquals(at(0, 21, 5), rs.getNightAlarm().getTime());
	}

	@Test
	public void theStoreStartsWithTheDefaultsAndKeepsWhatIsSaved() throws Exception
	{
		RSHandler rs = new RSHandler();
		assertEquals(RSHandler.ARABIC, rs.getLanguage());
		assertEquals(TazkerahSettings.ON, rs.getAlarmStatus());
		assertEquals(at(0, 6, 0), rs.getMorningAlarm().getTime());
		assertEquals(at(0, 18, 0), rs.getNightAlarm().getTime());

		rs.setLanguage(RSHandler.ENGLISH);
		rs.setAlarmStatus(TazkerahSettings.OFF);
		rs.setMorningAlarm(new Date(at(0, 5, 30)));
		rs.setNightAlarm(new Date(at(0, 20, 45)));
		rs.saveLastStatus();
		rs = new RSHandler();
		assertEquals(RSHandler.ENGLISH, rs.getLanguage());
		assertEquals(TazkerahSettings.OFF, rs.getAlarmStatus());
		assertEquals(at(0, 5, 30), rs.getMorningAlarm().getTime());
		assertEquals(at(0, 20, 45), rs.getNightAlarm().getTime());

		// a second save replaces the record
		rs.setAlarmStatus(TazkerahSettings.ON);
		rs.saveLastStatus();
		assertEquals(TazkerahSettings.ON, new RSHandler().getAlarmStatus());
		// restoring the defaults keeps the language
		rs.restoreDefaults();
		assertEquals(RSHandler.ENGLISH, rs.getLanguage());
	}
}
