/*
 * Wraps an item as a Listado entry placed in the Celebración group.
 */
package cl.compila.CalendarioCL;

public class DiaFeriado extends Listado {

	public DiaFeriado(String pItem) {
		super(pItem);
		setGroup("Celebración");
	}
}
