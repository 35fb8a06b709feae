/*
 * Wraps an item as a Listado entry placed in the Acontecimientos group.
 */
package cl.compila.CalendarioCL;

public class Acontecimiento extends Listado {

	public Acontecimiento(String pItem) {
		super(pItem);
		setGroup("Acontecimientos");
	}
}
