package cl.compila.CalendarioCL;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Builds six text lines of date statistics for one day. pMes is 1-based (1 to 12).
 */
public class CalculaEstadisticas {

	/**
	 * Indexed by how many Saturdays or Sundays fall before today. A month has at most five of
	 * each, so the index stays from 0 to 4.
	 */
	String[] posicion = new String[] { "primer", "segundo", "tercer", "cuarto", "quinto" };
	/**
	 * One slot per statistic, indices 0 to 5. The constructor fills every slot.
	 */
	String[] descripcion = new String[6];
	
	public CalculaEstadisticas(Feriados pFeriados, int pAno, int pMes, int pDia) {
    	Calendar Hoy = GregorianCalendar.getInstance(); // creates a new calendar instance
        // Obtiene dias restantes
        int mes = pMes + 1;
        int ano = pAno;
        // December rolls over to January 1 of the next year, so the day before it is December 31.
        if (mes == 13) { // pasamos al año siguiente
        	mes = 1;
        	ano++;
        }
        Hoy.set(ano,mes - 1,1); // día 1 del mes siguiente
        Hoy.add(Calendar.DATE, -1); // Le quitamos un día al día 1 del mes siguiente
        // Day of year, not day of month, so it can be subtracted from diadelano. Example: February
        // in a common year gives March 1 minus one day, which is day 59.
        int finmes = Hoy.get((Calendar.DAY_OF_YEAR)); // Dia 1 del mes siguiente -1 -> ultimo dia del mes

        Hoy.set(pAno,Calendar.DECEMBER,31); // Ultimo dia del año (usualmente 31 de dic)
        int finano = Hoy.get((Calendar.DAY_OF_YEAR)); // dia numero x del año
        
        Hoy.set(pAno,pMes - 1,pDia);
		int diaDeLaSemana = Hoy.get(Calendar.DAY_OF_WEEK); // Sacamos el día de la semana
		Boolean esSabado = (diaDeLaSemana == Calendar.SATURDAY);
		Boolean esDomingo = (diaDeLaSemana == Calendar.SUNDAY);

		int diadelano = Hoy.get(Calendar.DAY_OF_YEAR);
        int semanadelano = Hoy.get(Calendar.WEEK_OF_YEAR);

        // Busca el próximo feriado
		Calendar Proxfer = GregorianCalendar.getInstance(); // Calendario para calcular el próximo feriado
		Proxfer.set(pAno,pMes - 1,pDia);
        Proxfer.add(Calendar.DATE, 1); // Siguiente día
        // Busca el primer feriado (no azul) a partir del siguiente al dia dado
        int dia = Proxfer.get(Calendar.DAY_OF_MONTH);
        int mesf = Proxfer.get(Calendar.MONTH) + 1;
        // Stops only at a day that is feriado and not azul. Matching uses day and month only, so
        // the search can run past December into the next year.
        while (!(pFeriados.esFeriado(dia,mesf) && !pFeriados.esAzul(dia,mesf))) {	// busca el próximo feriado distinto de azul
            Proxfer.add(Calendar.DATE, 1);
            dia = Proxfer.get(Calendar.DAY_OF_MONTH);
            mesf = Proxfer.get(Calendar.MONTH) + 1;
        }
		// Rounded, as both keep their time of day and a summer time change moves one by an hour.
		int diasparaProxfer = (int) Math.round((Proxfer.getTimeInMillis() - Hoy.getTimeInMillis()) / 86400000.0);
        
        // Cuenta feriados y días hábiles
        int feriados = 0;
        int diasparaProxsab = 0;
        int diasparaProxdom = 0;
        int diasHabiles = 0;
        // Both start at 1, so counting matching days before pDia gives today's rank. With two
        // earlier holidays, today is holiday number 3.
        int cuenta = 1;
        int cuentah = 1;
        
        // setea dia en 1 y cuenta desde ahí feriados, sábados, domingos y dias habiles
        Proxfer.set(pAno,pMes - 1,1);
        int mesd = Proxfer.get(Calendar.MONTH) + 1;
        int mesInicio = mesd;
        int diad = 0;
        // Walks every day of the month. The prefix counts use only days before pDia, and the
        // totals use the whole month.
        while (mesd == mesInicio) {
        	int diades = Proxfer.get(Calendar.DAY_OF_WEEK); // Sacamos el día de la semana
        	diad = Proxfer.get(Calendar.DAY_OF_MONTH);
        	if (diad < pDia) { // sólo los del mes antes de hoy
	        	if (pFeriados.esDomingo(diad,mesd)) {
	        		diasparaProxdom++;
	        	}
	        	if (diades == Calendar.SATURDAY) {
	        		diasparaProxsab++;
	        	}

	        	if (pFeriados.esFeriado(diad,mesd) && !pFeriados.esAzul(diad, mesd)) {	// Que es feriado y no es azul
	        		cuenta++;
	        	} else {	// Que no es feriado, y además no es domingo ni sábado
	        		if (!(diades == Calendar.SATURDAY || pFeriados.esDomingo(diad,mesd))) {
	        			cuentah++;
	            	}
	        	}
        	}
        	// el día actual del ciclo se cuenta para el total del mes
        	if (pFeriados.esFeriado(diad,mesd) && !pFeriados.esAzul(diad, mesd)) {	// Que es feriado y no es azul
        		feriados++;
        	} else {	// Que no es feriado, y además no es domingo ni sábado
        		if (!(diades == Calendar.SATURDAY || pFeriados.esDomingo(diad,mesd))) {
        			diasHabiles++;
            	}
        	}
            Proxfer.add(Calendar.DATE, 1);
            diad = Proxfer.get(Calendar.DAY_OF_MONTH);
            mesd = Proxfer.get((Calendar.MONTH)) + 1;
        }
        
        // Inicializa strings con descripción de estadisticas

        descripcion[0] = String.format("Es el día %d del año", diadelano);

        // A gap of exactly 1 falls through to the singular form.
        if (finano - diadelano > 1) {
            descripcion[5] = String.format("Quedan %d días para fin de año", finano - diadelano);
        } else if (finano - diadelano == 0) {
            descripcion[5] = "Es el último día del año";
        } else {
            descripcion[5] = String.format("Queda %d día para fin de año", finano - diadelano);
        }

        if (finmes - diadelano > 1) {
            descripcion[2] = String.format("Quedan %d días para fin de mes", finmes - diadelano);
        } else if (finmes - diadelano == 0) {
            descripcion[2] = "Es el último día del mes";
        } else {
            descripcion[2] = String.format("Queda %d día para fin de mes", finmes - diadelano);
        }

		if (diasparaProxfer > 1) {
	        descripcion[3] = String.format("Quedan %d días para el próximo feriado", diasparaProxfer);
		} else {
	        descripcion[3] = String.format("Queda %d día para el próximo feriado", diasparaProxfer);
		}

        descripcion[4] = String.format("Es la semana número %d del año", semanadelano);

        // Si hoy es feriado dice cual, si no si es sabado dice cual, si no si es domingo dice cual, sino dice cuantos dias habiles hay
        int dia1 = Hoy.get(Calendar.DAY_OF_MONTH);
        int mes1 = Hoy.get(Calendar.MONTH) + 1;
        if (pFeriados.esFeriado(dia1,mes1) && !pFeriados.esAzul(dia1, mes1)) {
        	descripcion[1] = String.format("Es el día feriado número %d de %d este mes", cuenta, feriados);
        } else if (esSabado) {
        	// Zero Saturdays before today selects "primer".
        	descripcion[1] = String.format("Es el %s sábado del mes" , posicion[diasparaProxsab]);
        } else if (esDomingo) {
        	descripcion[1] = String.format("Es el %s domingo del mes" , posicion[diasparaProxdom]);
		} else {
	    	descripcion[1] = String.format("Es el día hábil número %d de %d este mes", cuentah, diasHabiles);
        }
	}

	/**
	 * pIndice must be 0 to 5.
	 */
	public String getEstadistica(int pIndice) {
		return descripcion[pIndice];
	}

}
