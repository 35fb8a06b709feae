/*
 * Holds one line of the day list and its heading; group stays null until setGroup sets it.
 */
package cl.compila.CalendarioCL;

/**
 * One entry of the chosen day's list: its text and the group it is filed under.
 */
public class Listado {

	private final String item;
	private String group;

	public Listado(String pItem) {
		item = pItem;
	}

	public String getItem() {
		return item;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String pGroup) {
		group = pGroup;
	}
}
