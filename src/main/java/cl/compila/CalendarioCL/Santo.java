/*
 * A Listado with the caller's title, placed in the "Santoral" group.
 */
package cl.compila.CalendarioCL;

public class Santo extends Listado {

	public Santo(String title) {
		super(title);
		this.setGroup("Santoral");
	}

}
