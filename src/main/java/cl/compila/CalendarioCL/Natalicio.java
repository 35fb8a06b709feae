/*
 * A Listado with the caller's title, placed in the "Natalicios" group.
 */
package cl.compila.CalendarioCL;

public class Natalicio extends Listado {

	public Natalicio(String title) {
		super(title);
		this.setGroup("Natalicios");
	}

}
