package WelriRex;

import java.util.Enumeration;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import MeltaNia.LineEnumeration;

/**
 * The first screen. It shows the load failures collected in Debug, so that they stay readable on
 * the phone.
 */
public class Splash extends Canvas
{
	public static String Debug = "";

	public Splash()
	{
		this.setFullScreenMode(true);
	}

	protected void paint(Graphics g)
	{
		g.setColor(0x69BDE1);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0, 0, 0);
		int y = 0;
		for (Enumeration e = new LineEnumeration(g.getFont(), Debug, getWidth()); e.hasMoreElements(); y += g.getFont().getHeight())
		{
			g.drawString((String) e.nextElement(), 0, y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
