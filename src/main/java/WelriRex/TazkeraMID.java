package WelriRex;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import jaltaVia.XMLParse;

/**
 * The MIDlet: shows the Splash, then hands the settings and the categories to the ViewMNGR.
 */
public class TazkeraMID extends MIDlet
{
	private ViewMNGR view = null;

	public Display getDisplay()
	{
		return Display.getDisplay(this);
	}

	/**
	 * Only the first start builds the screens; a start after a pause keeps them.
	 */
	protected void startApp()
	{
		if (view != null)
			return;
		getDisplay().setCurrent(new Splash());
		RSHandler rs = new RSHandler();
		view = new ViewMNGR(rs, this);
		try
		{
			view.setFAT(new XMLParse().parse(getClass().getResourceAsStream("/Data/categories.xml")), "/Data/");
		}
		catch (Exception ex)
		{
			Splash.Debug = Splash.Debug + "XMLParse+" + ex.getMessage();
		}
		// The push alarm is registered 40 s before the reminder, so a start by it comes up to 40 s
		// early: the reminder is shown one second after its time.
		long next = rs.PushNextAlarm();
		if (rs.getAlarmStatus() == TazkerahSettings.ON && next - System.currentTimeMillis() <= 40000L)
		{
			new Timer().schedule(new TimerTask()
			{
				public void run()
				{
					view.renderingAlarmScreen();
				}
			}, new Date(next + 1000L));
		}
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}
}
