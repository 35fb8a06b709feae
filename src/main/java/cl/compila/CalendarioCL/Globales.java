/*
 * Process-wide singleton that keeps the holiday table for the last requested year and rebuilds it
 * only when a different year is asked for.
 */
package cl.compila.CalendarioCL;

public class Globales {
	private int anoGenerado;
	private Feriados feriadosGenerados; 
	
	private Globales() {}
	
	public Feriados getFeriados(int ano) {
		// Only one year is cached, so alternating between two years rebuilds the table on every
		// call.
		if(anoGenerado!=ano) {
			feriadosGenerados = new Feriados(ano);
			anoGenerado = ano;			
		}
		return feriadosGenerados;
	}

	private static Globales instance;

	public static synchronized Globales getInstance() {
		if(instance==null)
			instance = new Globales();
		
		return instance;
	}
}
