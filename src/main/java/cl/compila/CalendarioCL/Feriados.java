package cl.compila.CalendarioCL;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Builds one year's holiday table in the constructor, and it is read-only afterwards. Later
 * assignments to the same date overwrite the description while the flags stay set, so the order of
 * the blocks decides which text wins.
 */
public class Feriados {

	int ano_actual;
	boolean[][] feriado;
	boolean[][] azul;
	String[][] descripcion;

	public Feriados(int ano) {
		Calendar cs = GregorianCalendar.getInstance();

		ano_actual = ano;
		// Sized 13x32 so month 1..12 and day 1..31 index directly. Row 0 and column 0 are never
		// used.
		feriado = new boolean[13][32];
		azul = new boolean[13][32];
		descripcion = new String[13][32];

		int i, j;
		// Only indices 1..12 and 1..31 are filled, so entries at month 0 or day 0 stay false and
		// null.
		for (i = 1; i <= 12; ++i) {
			for (j = 1; j <= 31; ++j) {
				feriado[i][j] = false;
				azul[i][j] = false;
				descripcion[i][j] = "";
			}
		}

		// Cálculo de la fecha del Domingo de Pascua
		double a = ano_actual % 19;
		// Integer division happens before widening to double, so b is the whole century. The
		// remaining steps are the anonymous Gregorian Easter computation.
		double b = ano_actual / 100;
		double c = ano_actual % 100;
		double d = Math.floor(b / 4.0);
		double e = b % 4;
		double g = Math.floor((b - Math.floor((b + 8) / 25.0) + 1) / 3.0);
		double h = (19.0 * a + b - d - g + 15) % 30;
		double k = Math.floor(c / 4.0);
		double l = c % 4.0;
		double n = (32 + 2 * e + 2 * k - h - l) % 7;
		double m = Math.floor((a + 11.0 * h + 22.0 * n) / 451.0);
		double r = Math.floor((h + n - 7 * m + 114.0) / 31.0);
		double s = ((h + n - 7 * m + 114) % 31) + 1;

		// r is the month (3 or 4) and s the day. Example for 2024: a=10, b=20, c=24, d=5, e=0,
		// g=6, h=4, k=6, l=0, n=5, m=0, so r=123/31=3 and s=123%31+1=31, giving March 31.
		int pascua_mes = (int) r;
		int pascua_dia = (int) s;

		// ------------------------------------------------------------
		// Inicia cálculo de feriados relacionados con Semana Santa
		// ------------------------------------------------------------

		// Se establece como feriado el Jueves Santo durante 1810 y 1914
		if (ano_actual >= 1810 && ano_actual < 1914) {
			// Calendar months are zero-based, hence pascua_mes - 1. add() rolls across month ends,
			// so Easter minus 3 can land in March even when Easter is in April.
			cs.set(ano_actual, pascua_mes - 1, pascua_dia);
			cs.add(Calendar.DATE, -3);
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Jueves Santo";
		}

		// Se establece como feriado el domingo de carnaval
		// si se encuentra situado entre 1810 y 1914
		if (ano_actual >= 1810 && ano_actual <= 1914) {
			cs.set(ano_actual, pascua_mes - 1, pascua_dia);
			// 49, 48 and 47 days before Easter are the Sunday, Monday and Tuesday before Ash
			// Wednesday.
			cs.add(Calendar.DATE, -49);
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Carnaval";
		}

		// Se establece como feriado el lunes de carnaval
		// si se encuentra situado entre 1810 y 1914
		if (ano_actual >= 1810 && ano_actual <= 1914) {
			cs.set(ano_actual, pascua_mes - 1, pascua_dia);
			cs.add(Calendar.DATE, -48);
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Carnaval";
		}

		// Se establece como feriado el martes de carnaval
		// si se encuentra situado entre 1810 y 1914
		if (ano_actual >= 1810 && ano_actual <= 1914) {
			cs.set(ano_actual, pascua_mes - 1, pascua_dia);
			cs.add(Calendar.DATE, -47);
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Carnaval";
		}

		// Se establece como feriado el Viernes Santo
		cs.set(ano_actual, pascua_mes - 1, pascua_dia);
		cs.add(Calendar.DATE, -2);
		int diavs = cs.get(Calendar.DATE);
		int mesvs = cs.get(Calendar.MONTH) + 1;
		feriado[mesvs][diavs] = true;
		descripcion[mesvs][diavs] = "Viernes Santo";

		// Se establece como feriado el Sábado Santo
		cs.set(ano_actual, pascua_mes - 1, pascua_dia);
		cs.add(Calendar.DATE, -1);
		int diass = cs.get(Calendar.DATE);
		int messs = cs.get(Calendar.MONTH) + 1;
		feriado[messs][diass] = true;
		descripcion[messs][diass] = "Sábado Santo";

		// Se establece como feriado el Jueves de Ascensión del Señor
		// si se encuentra situado entre 1810 y 1968
		if (ano_actual >= 1810 && ano_actual <= 1968) {
			cs.set(ano_actual, pascua_mes - 1, pascua_dia);
			// Easter plus 39 days is the Thursday of Ascension.
			cs.add(Calendar.DATE, 39);
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Ascensión del Señor";
		}

		// Se establece como feriado el 'Anunciación del Señor'
		// si se encuentra situado entre 1810 y 1968
		if (ano_actual >= 1810 && ano_actual <= 1968) {
			feriado[3][25] = true;
			descripcion[3][25] = "Anunciación del Señor";
		}

		// Se establece como feriado el 'Natividad de la Virgen'
		// si se encuentra situado entre 1810 y 1914
		if (ano_actual >= 1810 && ano_actual <= 1914) {
			feriado[9][8] = true;
			descripcion[9][8] = "Natividad de la Virgen";
		}

		// ------------------------------------------------------------
		// Se termina de generar el calculo de feriados relacionados con
		// la Semana Santa.
		// ------------------------------------------------------------

		// Se establece como feriado el Año Nuevo
		feriado[1][1] = true;
		descripcion[1][1] = "Año Nuevo (Irrenunciable)";

		// Se establece como dia de Fiestas de Año Nuevo el 2 de Enero a partir de 2017
		// en caso de que el Año Nuevo caiga Domingo
		if (ano_actual >= 2017) {
			cs.set(ano_actual, Calendar.JANUARY, 2);
			// DAY_OF_WEEK minus 1 gives 0=Sunday through 6=Saturday. A value of 1 means January 2
			// is a Monday, so January 1 fell on a Sunday.
			int dia = (cs.get(Calendar.DAY_OF_WEEK)) - 1;
			if (dia == 1) {
				feriado[1][2] = true;
				descripcion[1][2] = "Fiestas de Año Nuevo";
			}
		}

		// Se establece como feriado el Dia Nacional del Trabajo
		// si se encuentra situado por sobre 1932
		if (ano_actual >= 1932) {
			feriado[5][1] = true;
			descripcion[5][1] = "Día Nacional del Trabajo (Irrenunciable)";

		}
		// Se establece como feriado el 'Adoración de los Santos Reyes'
		// de 1810 a 1915
		if (ano_actual >= 1810 && ano_actual <= 1915) {
			feriado[1][6] = true;
			descripcion[1][6] = "Adoración de los Santos Reyes";
		}

		// Se establece como feriado el Dia de las Glorias Navales a partir de 1915
		if (ano_actual >= 1915) {
			feriado[5][21] = true;
			descripcion[5][21] = "Día de las Glorias Navales";
		}

		// Se establece como feriado el 'Aniversario de la Liberación Nacional'
		// entre 1981 y 1998
		if (ano_actual >= 1981 && ano_actual <= 1998) {
			feriado[9][11] = true;
			descripcion[9][11] = "Aniversario de la Liberación Nacional";
		}

		// Se establece como feriado el 'San Pedro y San Pablo'
		// situado entre 1810 y 1967 y durante 1986 y 1999
		if (ano_actual >= 1986 && ano_actual <= 1999 || ano_actual >= 1810 && ano_actual <= 1967) {
			feriado[6][29] = true;
			descripcion[6][29] = "San Pedro y San Pablo";
		}

		// Se establece como feriado el 'San Pedro y San Pablo'
		// Si cae Viernes, se corre al Lunes. Si cae entre martes y jueves, se retrotrae
		// al lunes
		if (ano_actual > 1999) {
			cs.set(ano_actual, Calendar.JUNE, 29);
			// A Friday (5) moves forward 3 days to Monday. Tuesday to Thursday (2..4) moves back
			// dia-1 days to that week's Monday; for example, a Wednesday goes back 2 days.
			// Saturday, Sunday and Monday keep the date.
			int dia = (cs.get(Calendar.DAY_OF_WEEK)) - 1;
			if (dia == 5) {
				cs.add(Calendar.DATE, 3);
			}
			if (dia >= 2 && dia <= 4) {
				cs.add(Calendar.DATE, -(dia - 1));
			}
			dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "San Pedro y San Pablo";
		}

		// Se establece como feriado el 'Corpus Christi'
		// entre 1810 y 1967 y entre 1987 y 1999
		if (ano_actual >= 1810 && ano_actual <= 1967 || ano_actual >= 1987 && ano_actual <= 1999) {
			cs.set(ano_actual, pascua_mes - 1, pascua_dia);
			// Easter plus 60 days is the Thursday of Corpus Christi.
			cs.add(Calendar.DATE, 60);
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Corpus Christi";
		}

		// Se establece como feriado el 'Corpus Christi'
		// Si cae Viernes, se corre al Lunes. Si cae entre martes y jueves, se retrotrae
		// al lunes
		if (ano_actual >= 2000 && ano_actual <= 2006) {
			cs.set(ano_actual, pascua_mes - 1, pascua_dia);
			cs.add(Calendar.DATE, 60);
			// Same Monday rule as San Pedro y San Pablo, applied to the Corpus Christi Thursday.
			// Thursday (4) goes back 3 days.
			int dia = (cs.get(Calendar.DAY_OF_WEEK)) - 1;
			if (dia == 5) {
				cs.add(Calendar.DATE, 3);
			}
			if (dia >= 2 && dia <= 4) {
				cs.add(Calendar.DATE, -(dia - 1));
			}
			dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Corpus Christi";
		}

		// Se establece como feriado la 'Asunción de la Virgen'
		feriado[8][15] = true;
		descripcion[8][15] = "Asunción de la Virgen";

		// Se establece como feriado el 'Día de la Virgen del Carmen'
		// independientemente de donde caiga
		if (ano_actual >= 2007) {
			feriado[7][16] = true;
			descripcion[7][16] = "Virgen del Carmen";
		}

		// Se establece como feriado el 'Día de la Unidad Nacional'
		// situado entre 1999 y 2001
		if (ano_actual >= 1999 && ano_actual <= 2001) {
			cs.set(ano_actual, Calendar.SEPTEMBER, 1);
			// Yields the first Monday of September. Sunday adds 1, Monday stays, and others add
			// 8-dia; for example, a Wednesday (3) adds 5, giving September 6.
			int dia = (cs.get(Calendar.DAY_OF_WEEK)) - 1;
			if (dia == 0) {
				cs.add(Calendar.DATE, 1);
			}
			if (dia > 1) {
				cs.add(Calendar.DATE, (8 - dia));
			}
			dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Día de la Unidad Nacional";
		}

		// Se establecen como feriados los dias 18 de Septiembre
		if (ano_actual > 1810) {
			feriado[9][18] = true;
			if (ano_actual >= 1915) {
				descripcion[9][18] = "Día de la Independencia Nacional (Irrenunciable)";
			} else {
				descripcion[9][18] = "Aniversario de la Formación de la Primera Junta Nacional de Gobierno";
			}
		}

		// Se establece como feriado el 19 de Septiembre (Dia de las Glorias del
		// Ejercito de Chile, Irrenunciable desde 1915)
		if (ano_actual >= 1915) {
			feriado[9][19] = true;
			descripcion[9][19] = "Día de las Glorias del Ejercito (Irrenunciable)";
		}

		// Se establece como feriado el 20 de Septiembre
		if (ano_actual >= 1932 && ano_actual <= 1944) {
			feriado[9][20] = true;
			descripcion[9][20] = "Fiestas Patrias";
		}

		// Se establecen como puentes las Fiestas Patrias
		// en 2004, 2007 y 2010
		if (ano_actual == 2004 || ano_actual == 2007 || ano_actual == 2010) {
			feriado[9][17] = true;
			descripcion[9][17] = "Fiestas Patrias";
		}

		// Se establecen como puentes las Fiestas Patrias para 2022
		if (ano_actual == 2022) {
			feriado[9][16] = true;
			descripcion[9][16] = "Fiestas Patrias";
		}

		// Together with the September 17 bridge above, 2010 has September 17 through 20 marked.
		if (ano_actual == 2010) {
			feriado[9][20] = true;
			descripcion[9][20] = "Fiestas Patrias";
		}

		// Si el 17 cae lunes (o viernes desde 2017) o el 20 cae viernes,
		// se agregan como feriado
		if (ano_actual >= 2007) {
			cs.set(ano_actual, Calendar.SEPTEMBER, 17);
			// September 17 is added when it is a Monday, or from 2017 also a Friday, bridging to
			// the 18th.
			int dia = (cs.get(Calendar.DAY_OF_WEEK)) - 1;
			if (dia == 1) {
				feriado[9][17] = true;
				descripcion[9][17] = "Fiestas Patrias";

			}
			if (ano_actual >= 2017) {
				if (dia == 5) {
					feriado[9][17] = true;
					descripcion[9][17] = "Fiestas Patrias";

				}
			}
			// September 20 is added when it is a Friday, bridging the 19th to the weekend.
			cs.set(ano_actual, Calendar.SEPTEMBER, 20);
			dia = (cs.get(Calendar.DAY_OF_WEEK)) - 1;
			if (dia == 5) {
				feriado[9][20] = true;
				descripcion[9][20] = "Fiestas Patrias";

			}
		}

		// Se establece como feriado el 'Encuentro de dos Mundos'
		// a partir de 2000
		if (ano_actual >= 2000) {
			cs.set(ano_actual, Calendar.OCTOBER, 12);
			// Same Friday-to-Monday and Tuesday-to-Thursday-back-to-Monday rule as June 29.
			int dia_semana = cs.get(Calendar.DAY_OF_WEEK) - 1;
			if (dia_semana == 5) {
				// Viernes
				cs.add(Calendar.DATE, 3);
			}
			if (dia_semana >= 2 && dia_semana <= 4) {
				// entre martes y jueves
				cs.add(Calendar.DATE, -(dia_semana - 1));
			}
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Encuentro de Dos Mundos";
		}
		//Día de los Pueblos Originarios, a contar del 2021
		if (ano_actual >= 2021) {
			feriado[6][21] = true;
			descripcion[6][21] = "Día de los Pueblos Originarios";
		}

		// Se establece como feriado el dia de la Virgen Inmaculada Concepción
		feriado[12][8] = true;
		descripcion[12][8] = "Inmaculada Concepción de la Virgen";

		// Se establece como feriado el dia de Todos los Santos
		feriado[11][1] = true;
		descripcion[11][1] = "Día de Todos los Santos";

		// Se establecen como feriado el 11, 12 y 13 de Febrero
		// Por la 'Declaración de Independencia de Chile', declaradas asi
		// entre 1818 y 1836
		if (ano_actual >= 1818 && ano_actual <= 1836) {
			feriado[2][11] = true;
			feriado[2][12] = true;
			feriado[2][13] = true;
			descripcion[2][11] = "Aniversario de la Declaración de Independencia";
			descripcion[2][12] = "Aniversario de la Declaración de Independencia";
			descripcion[2][13] = "Aniversario de la Declaración de Independencia";
		}

		// Se establece como feriado el 12 de Octubre
		// Por el dia de la raza (Conocido como el descubrimiento de América por
		// Cristóbal Colón)
		if (ano_actual >= 1922 && ano_actual <= 1972 || ano_actual >= 1974 && ano_actual <= 1999) {
			feriado[10][12] = true;
			descripcion[10][12] = "Aniversario del Descubrimiento de América";
		}

		// Se establece el 31 de Octubre como el Dia de las Iglesias Evangelicas.
		// Si cae martes se corre al viernes anterior y si cae miercoles al viernes siguiente
		if (ano_actual >= 2008) {
			cs.set(ano_actual, Calendar.OCTOBER, 31);
			// Tuesday goes back 4 days to the previous Friday, and Wednesday goes forward 2 days
			// to Friday. Other days keep October 31.
			int dia_semana = cs.get(Calendar.DAY_OF_WEEK) - 1;
			if (dia_semana == 2) {
				// Martes
				cs.add(Calendar.DATE, -4);
			}
			if (dia_semana == 3) {
				// Miercoles
				cs.add(Calendar.DATE, +2);
			}
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			descripcion[mes][dia] = "Día Nacional de las Iglesias Evangélicas y Protestantes";
		}
		// Se establece como feriado el 5 de Abril
		// Por el aniversario de la batalla de Maipu
		// situado entre 1819 y 1824
		if (ano_actual >= 1819 && ano_actual <= 1824) {
			feriado[4][5] = true;
			descripcion[4][5] = "Aniversario de la Batalla de Maipú";
		}

		// Se establece como feriado el 'Natividad del Señor'
		feriado[12][25] = true;
		descripcion[12][25] = "Natividad del Señor (Irrenunciable)";

		// Se establece como feriado el dia del Censo 2002
		// Ocurrio el 24 de Abril del 2002
		if (ano_actual == 2002) {
			feriado[4][24] = true;
			descripcion[4][24] = "Censo Nacional";
		}

		// Se establece como feriado el dia del Censo Abreviado 2017
		if (ano_actual == 2017) {
			feriado[4][19] = true;
			descripcion[4][19] = "Censo Abreviado Nacional";
		}

		// Se establece como feriado el dia de la APEC
		// en Santiago nada más, y ocurrió en 2004
		if (ano_actual == 2004) {
			feriado[11][19] = true;
			azul[11][19] = true;
			descripcion[11][19] = "Cumbre de la APEC (Feriado en Santiago)";
		}

		// Dia Bancario
		if (ano_actual >= 1956 && ano_actual <= 1996 || ano_actual >= 1998) {
			cs.set(ano_actual, Calendar.DECEMBER, 31);
			int dia_semana = cs.get(Calendar.DAY_OF_WEEK) - 1;
			// Marked only when December 31 falls Monday to Friday (1..5).
			if (dia_semana > 0 && dia_semana < 6) {
				feriado[12][31] = true;
				azul[12][31] = true;
				descripcion[12][31] = "Feriado Bancario";
			}
		}
		//Plebiscito Comunal en Peñalolén
		if (ano_actual == 2011) {
			feriado[12][11] = true;
			azul[12][11] = true;
			descripcion[12][11] = "Plebiscito Comunal (Feriado en Peñalolen, Irrenunciable)";
		}

		//Elecciones Municipales
		if (ano_actual == 2012) {
			feriado[10][28] = true;
			descripcion[10][28] = "Elecciones Municipales (Irrenunciable)";
		}

		//Elecciones Primarias
		if (ano_actual == 2013) {
			feriado[6][30] = true;
			descripcion[6][30] = "Elecciones Primarias (Irrenunciable)";
		}

		//Elecciones Presidenciales y Parlamentarias
		if (ano_actual == 2013) {
			feriado[11][17] = true;
			descripcion[11][17] = "Elecciones Presidenciales y Parlamentarias (Irrenunciable)";
		}

		//Segunda vuelta de las elecciones Presidenciales
		if (ano_actual == 2013) {
			feriado[12][15] = true;
			descripcion[12][15] = "Segunda Vuelta Elecciones Presidenciales (Irrenunciable)";
		}

		//Elecciones Municipales
		if (ano_actual == 2016) {
			feriado[10][23] = true;
			descripcion[10][23] = "Elecciones Municipales (Irrenunciable)";
		}

		//Elecciones Primarias
		if (ano_actual == 2017) {
			feriado[7][2] = true;
			descripcion[7][2] = "Elecciones Primarias (Irrenunciable)";
		}

		//Elecciones Presidenciales y Parlamentarias
		if (ano_actual == 2017) {
			feriado[11][19] = true;
			descripcion[11][19] = "Elecciones Presidenciales y Parlamentarias (Irrenunciable)";
		}

		//Segunda vuelta de las elecciones Presidenciales
		if (ano_actual == 2017) {
			feriado[12][17] = true;
			descripcion[12][17] = "Segunda Vuelta Elecciones Presidenciales (Irrenunciable)";
		}

		//Visita del Papa Francisco a Chile (Santiago)
		if (ano_actual == 2018) {
			feriado[1][16] = true;
			azul[1][16] = true;
			descripcion[1][16] = "Visita Papa Francisco (Feriado en Santiago)";
		}
		//Visita del Papa Francisco a Chile (Temuco)
		if (ano_actual == 2018) {
			feriado[1][17] = true;
			azul[1][17] = true;
			descripcion[1][17] = "Visita Papa Francisco (Feriado en Temuco)";
		}
		//Visita del Papa Francisco a Chile (Iquique)
		if (ano_actual == 2018) {
			feriado[1][18] = true;
			azul[1][18] = true;
			descripcion[1][18] = "Visita Papa Francisco (Feriado en Iquique)";
		}

		//Centenario de la Fundacion de Puerto Natales
		if (ano_actual == 2011) {
			feriado[5][31] = true;
			azul[5][31] = true;
			descripcion[5][31] = "Centenario de la Fundación de Puerto Natales (Feriado en Puerto Natales)";
		}

		//Asalto y toma del Morro de Arica
		if (ano_actual >= 2013) {
			feriado[6][7] = true;
			azul[6][7] = true;
			descripcion[6][7] = "Asalto y Toma del Morro de Arica (Feriado en la XV Región)";
		}

		//Nacimiento del Prócer de la Independencia
		if (ano_actual >= 1967) {
			cs.set(ano_actual, Calendar.AUGUST, 20);
			int dia_semana = cs.get(Calendar.DAY_OF_WEEK) - 1;
			// Up to 2016 it is marked only on weekdays. From 2017 it is marked whatever the
			// weekday.
			if (dia_semana > 0 && dia_semana < 6 || ano_actual >= 2017 ) {
				feriado[8][20] = true;
				azul[8][20] = true;
				descripcion[8][20] = "Nacimiento del Prócer de la Independencia (Feriado Escolar en Chillán)";
			}
		}

		//Nuestra Señora de Guadalupe de Ayquina
		if (ano_actual == 2014) {
			feriado[9][8] = true;
			azul[9][8] = true;
			descripcion[9][8] = "Nuestra Señora de Guadalupe de Ayquina (Feriado en la II Región)";
		}

		//Fiestas de La Pampilla
		if (ano_actual == 2014 || ano_actual == 2017 ) {
			// In 2017 this can replace a "Fiestas Patrias" text already set on September 20 and
			// also marks the day azul.
			feriado[9][20] = true;
			azul[9][20] = true;
			descripcion[9][20] = "Fiesta de la Pampilla (Feriado en la IV Región)";
		}

		//Desastre de Rancagua
		if (ano_actual == 2014 || ano_actual == 1964) {
			feriado[10][2] = true;
			azul[10][2] = true;
			if(ano_actual==1964) {
				descripcion[10][2] = "Desastre de Rancagua (Feriado en Rancagua)";
			} else {
				descripcion[10][2] = "Bicentenario Desastre de Rancagua (Feriado en Rancagua)";
			}
		}

		//San Lorenzo de Tarapacá
		if (ano_actual == 2015 || ano_actual == 2017) {
			feriado[8][10] = true;
			azul[8][10] = true;
			descripcion[8][10] = "San Lorenzo de Tarapacá (Feriado en la I Región)";
		}

		//Ocupación Nacional de la Patagonia y la Tierra del Fuego
		if (ano_actual == 2017) {
			feriado[9][21] = true;
			azul[9][21] = true;
			descripcion[9][21] = " Ocupación Nacional de la Patagonia y la Tierra del Fuego (Feriado en la XII Región)";
		}

		//Día del niño, desde 1985
		if (ano_actual >= 1985) {
			cs.set(ano_actual, Calendar.AUGUST, 1);
			int dia_semana = cs.get(Calendar.DAY_OF_WEEK) - 1;
			// Gives the second Sunday of August. When August 1 is a Sunday it adds 7, giving the
			// 8th. Otherwise it adds 14-dia; for example, a Wednesday (3) adds 11, giving August
			// 12.
			if (dia_semana == 0) {
				cs.add(Calendar.DATE, 7);
			}
			if (dia_semana > 0) {
				cs.add(Calendar.DATE, (14 - dia_semana));
			}
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			//Fechas fijadas para algunos años
			if (ano_actual == 2016) {
				// Fixed dates replace the computed day for these years. The month ends as August
				// in every case, since the computed date is August 8..14.
				dia = 7;
				mes = 8;
			}
			if (ano_actual == 2017) {
				dia = 6;
				mes = 8;
			}
			if (ano_actual == 2018) {
				dia = 5;
				mes = 8;
			}
			if (ano_actual == 2020) {
				dia = 16;
				mes = 8;
			}
			if (ano_actual == 2021) {
				dia = 8;
				mes = 8;
			}
			if (ano_actual == 2022) {
				dia = 7;
			} else {
				mes = (cs.get(Calendar.MONTH)) + 1;
			}
			feriado[mes][dia] = true;
			azul[mes][dia] = true;
			descripcion[mes][dia] = "Día del niño";
		}

		//Día del Padre, desde 1977
		if (ano_actual >= 1977) {
			cs.set(ano_actual, Calendar.JUNE, 1);
			// Gives the third Sunday of June. A June 1 Sunday adds 14 to reach the 15th. Otherwise
			// it adds 21-dia; for example, a Monday (1) adds 20, reaching June 21.
			int dia_semana = cs.get(Calendar.DAY_OF_WEEK) - 1;
			if (dia_semana == 0) {
				cs.add(Calendar.DATE, 14);
			}
			if (dia_semana > 0) {
				cs.add(Calendar.DATE, (21 - dia_semana));
			}
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			//En 2016 no se marca en azul
			if (ano_actual != 2016) {
				azul[mes][dia] = true;
			}
			descripcion[mes][dia] = "Día del padre";
		}

		//Día de la Madre, desde 1980
		if (ano_actual >= 1980) {
			cs.set(ano_actual, Calendar.MAY, 1);
			// Gives the second Sunday of May by the same arithmetic as the Día del niño, starting
			// from May 1.
			int dia_semana = cs.get(Calendar.DAY_OF_WEEK) - 1;
			if (dia_semana == 0) {
				cs.add(Calendar.DATE, 7);
			}
			if (dia_semana > 0) {
				cs.add(Calendar.DATE, (14 - dia_semana));
			}
			int dia = cs.get(Calendar.DATE);
			int mes = cs.get(Calendar.MONTH) + 1;
			feriado[mes][dia] = true;
			azul[mes][dia] = true;
			descripcion[mes][dia] = "Día de la madre";
		}
	}

	/**
	 * Arguments are day then month, both 1-based, while the arrays are indexed month first. A
	 * month above 12 or a day above 31 throws ArrayIndexOutOfBoundsException.
	 */
	public boolean esFeriado(int dia, int mes) {
		return feriado[mes][dia];
	}

	public boolean esAzul(int dia, int mes) {
		return azul[mes][dia];
	}

	/**
	 * Uses a fresh Calendar with the stored year and a 1-based month.
	 */
	public boolean esDomingo(int dia, int mes) {
		Calendar cs = GregorianCalendar.getInstance();
		cs.set(ano_actual, mes - 1, dia);
		return cs.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
	}

	/**
	 * Returns "" for unmarked dates in range, and null when month or day is 0.
	 */
	public String getDescripcion(int dia, int mes) {
		return descripcion[mes][dia];
	}
}
