/*
 * Stand-in for kXML 1's ParseEvent, which no registry serves here: one event read by XmlParser,
 * with only the members that jaltaVia.XMLParse calls.
 */
package org.kxml.parser;

import java.util.Hashtable;

public class ParseEvent
{
	int type;
	String name;
	Hashtable attributes;

	ParseEvent(int type, String name, Hashtable attributes)
	{
		this.type = type;
		this.name = name;
		this.attributes = attributes;
	}

	/**
	 * One of XmlParser's event types: 64 start tag, 16 end tag.
	 */
	public int getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The value of the attribute of a start tag, or null.
	 */
	public String getValue(String attribute)
	{
		return attributes == null ? null : (String) attributes.get(attribute);
	}

	public String toString()
	{
		return type + " " + name;
	}
}
