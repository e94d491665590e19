/*
 * Stand-in for the phone's push registry, installed in MicroEmulator with
 * "--impl phone.PushRegistryStandIn" (MicroEmulator's own registerAlarm always throws). It keeps
 * the alarm time registered for each MIDlet and prints it, since no phone is here to wake the
 * MIDlet; it has no push connections.
 */
package phone;

import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import javax.microedition.io.ConnectionNotFoundException;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.Implementation;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.PushRegistryDelegate;

public class PushRegistryStandIn implements PushRegistryDelegate, Implementation, ImplementationInitialization
{
	private Hashtable alarms = new Hashtable();

	public void registerImplementation(Map parameters)
	{
		ImplFactory.register(PushRegistryDelegate.class, this);
	}

	public void notifyMIDletStart()
	{
	}

	public void notifyMIDletDestroyed()
	{
	}

	/**
	 * Keeps the alarm and returns the one registered before for that MIDlet, 0 if none.
	 */
	public long registerAlarm(String midlet, long time)
	{
		Long previous = (Long) alarms.put(midlet, new Long(time));
		System.out.println("Push alarm registered: " + midlet + " at " + new Date(time));
		return previous == null ? 0 : previous.longValue();
	}

	public void registerConnection(String connection, String midlet, String filter) throws ConnectionNotFoundException
	{
		throw new ConnectionNotFoundException("no push connections here");
	}

	public boolean unregisterConnection(String connection)
	{
		return false;
	}

	public String[] listConnections(boolean available)
	{
		return new String[0];
	}

	public String getMIDlet(String connection)
	{
		return null;
	}

	public String getFilter(String connection)
	{
		return null;
	}
}
