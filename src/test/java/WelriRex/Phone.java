package WelriRex;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts TazkeraMID in MicroEmulator in this JVM and drives it by key codes and taps.
 */
public class Phone
{
	public static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7, CLEAR = -8;

	public static TazkeraMID start(int width, int height, String rms) throws Exception
	{
		Headless.main(new String[] { "--rms", rms, "--resizableDevice", "" + width, "" + height,
				"--impl", "phone.PushRegistryStandIn", "--appclassloader", "system",
				"--propertiesjad", "target/Tazkerah.jad", "WelriRex.TazkeraMID" });
		waitFor(MeltaNia.GridList.class);
		return (TazkeraMID) MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * The screens' manager, as the grid hands keys to it.
	 */
	public static ViewMNGR view() throws InterruptedException
	{
		return (ViewMNGR) ((MeltaNia.GridList) waitFor(MeltaNia.GridList.class)).getGlistener();
	}

	/**
	 * A text resource as the phone's windows-1256 bytes stand for it.
	 */
	public static String text(String resource) throws Exception
	{
		InputStream in = Phone.class.getResourceAsStream(resource);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1; b = in.read())
			bytes.write(b);
		return new String(bytes.toByteArray(), "windows-1256");
	}

	public static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current()
	{
		return display().getCurrent();
	}

	/**
	 * Waits for the screen that setCurrent asked for, which the display applies a moment later.
	 */
	public static Displayable waitFor(Class screen) throws InterruptedException
	{
		for (int i = 0; i < 160 && !screen.isInstance(current()); i++)
			Thread.sleep(50);
		if (!screen.isInstance(current()))
			throw new AssertionError("expected " + screen.getName() + ", shown: " + current());
		return current();
	}

	public static void keys(int... codes) throws InterruptedException
	{
		for (int code : codes)
		{
			display().keyPressed(code);
			display().keyReleased(code);
			Thread.sleep(100);
		}
	}

	public static void tap(int x, int y) throws InterruptedException
	{
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		Thread.sleep(100);
	}

	/**
	 * A field of the screen's own state, read as the screen shows it.
	 */
	public static Object get(Object o, String name) throws Exception
	{
		for (Class c = o.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			}
			catch (NoSuchFieldException ex)
			{
			}
		}
		throw new NoSuchFieldException(name);
	}
}
