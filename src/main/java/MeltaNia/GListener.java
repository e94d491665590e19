package MeltaNia;

import javax.microedition.lcdui.Graphics;

/**
 * Listener of the G widgets: they hand it every key, the pointer events of their overlays, and a
 * chance to paint the overlays over themselves.
 */
public interface GListener
{
	/**
	 * Soft-key codes: MIDP does not fix them, so several are accepted.
	 */
	int[] LEFTKEY = { -6, -21, -10 };
	int[] RIGHTKEY = { -7, -22, -11 };

	void GFKeyPressed(int key);

	void GFPaint(Graphics g, int w, int h);

	void GFPointerPressed(int x, int y);

	void GFPointerRealesed(int x, int y);

	void GFPointerDragged(int x, int y);
}
