/*
 * Wraps an item as a Listado entry placed in the Estadísticas group.
 */
package cl.compila.CalendarioCL;

public class Estadistica extends Listado {

	public Estadistica(String pItem) {
		super(pItem);
		setGroup("Estadísticas");
	}

}
