package WelriRex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps the language, the alarm status and the morning and evening alarms in one record of the
 * phone's record store. Setters change the values in memory; saveLastStatus writes them.
 */
public class RSHandler
{
	/**
	 * Language constants, in the order of the language screen's rows.
	 */
	public static final int ARABIC = 0, ENGLISH = 1;
	private static final String STORE_NAME = "TazkerahSettings";
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private int Language = ARABIC;
	private int AlarmStatus = TazkerahSettings.ON;
	private long MorningAlarm, NightAlarm;

	/**
	 * Reads the stored values; an empty store gives the defaults.
	 */
	public RSHandler()
	{
		restoreDefaults();
		try
		{
			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			if (rs.getNumRecords() > 0)
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				Language = in.readInt();
				AlarmStatus = in.readInt();
				MorningAlarm = in.readLong();
				NightAlarm = in.readLong();
			}
			rs.closeRecordStore();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		initAlarm();
	}

	public int getLanguage()
	{
		return Language;
	}

	public void setLanguage(int lang)
	{
		Language = lang;
	}

	public int getAlarmStatus()
	{
		return AlarmStatus;
	}

	public void setAlarmStatus(int status)
	{
		AlarmStatus = status;
	}

	/**
	 * A new Date on every call, since callers change the Date they hold.
	 */
	public Date getMorningAlarm()
	{
		return new Date(MorningAlarm);
	}

	public Date getNightAlarm()
	{
		return new Date(NightAlarm);
	}

	public void setMorningAlarm(Date d)
	{
		MorningAlarm = d.getTime();
	}

	public void setNightAlarm(Date d)
	{
		NightAlarm = d.getTime();
	}

	/**
	 * Alarm on, 06:00 and 18:00 today. The language stays.
	 */
	public void restoreDefaults()
	{
		AlarmStatus = TazkerahSettings.ON;
		MorningAlarm = day(6, 0, 0);
		NightAlarm = day(18, 0, 0);
	}

	/**
	 * Moves both alarms to today's date, keeping hour and minute.
	 */
	public void initAlarm()
	{
		MorningAlarm = day(MorningAlarm, 0);
		NightAlarm = day(NightAlarm, 0);
	}

	/**
	 * The next reminder after now: today's morning alarm, else today's evening alarm, else
	 * tomorrow's morning alarm.
	 */
	public long PushNextAlarm()
	{
		long now = System.currentTimeMillis();
		long morning = day(MorningAlarm, 0);
		long night = day(NightAlarm, 0);
		if (now < morning)
			return morning;
		if (now < night)
			return night;
		return day(MorningAlarm, 1);
	}

	public void saveLastStatus() throws RecordStoreException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try
		{
			out.writeInt(Language);
			out.writeInt(AlarmStatus);
			out.writeLong(MorningAlarm);
			out.writeLong(NightAlarm);
		}
		catch (Exception ex)
		{
			throw new RecordStoreException(ex.getMessage());
		}
		byte[] record = bytes.toByteArray();
		RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
		if (rs.getNumRecords() > 0)
			rs.setRecord(1, record, 0, record.length);
		else
			rs.addRecord(record, 0, record.length);
		rs.closeRecordStore();
	}

	/**
	 * The date that many days after today, at the hour and minute of the given time.
	 */
	private long day(long time, int days)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(time));
		return day(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), days);
	}

	private long day(int hour, int minute, int days)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(System.currentTimeMillis() + days * DAY));
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime().getTime();
	}
}
