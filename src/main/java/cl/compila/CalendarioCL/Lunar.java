package cl.compila.CalendarioCL;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Computes Moon phases for a calendar month; jdate leaves its result in the shared fields dd, mm
 * and yy, so one instance must not run phaseHunt from two threads at once.
 */
public class Lunar {
	
	static final double
    lunatbase = 2423436.0,  /* base date for E. W. Brown's numbered series
			       of lunations */
    epoch = 2444238.5,      /* Julian date of base epoch */
    PI = 3.14159265358979,
/*  Constants defining the Sun's apparent orbit  */
    elonge = 278.83354,     /* ecliptic longitude of the Sun at
			       epoch */
    elongp = 282.596403,    /* ecliptic longitude of the Sun at
			       perigee */
    eccent = 0.016718,      /* eccentricity of Earth's orbit */
    sunsmax = 1.495985e8,   /* semi-major axis of Earth's orbit, km */
    sunangsiz = 0.533128,   /* sun's angular size, degrees, at
			       semi-major axis distance */
/*  Elements of the Moon's orbit at the epoch  */
    mmlong = 64.975464,	    /* moon's mean longitude at the epoch */
    mmlongp = 349.383063,   /* mean longitude of the perigee at the
			       epoch */
    mlnode = 151.950429,    /* mean longitude of the node at the
			       epoch */
    minc = 5.145396,	    /* inclination of the Moon's orbit */
    mecc = 0.0549,	    /* eccentricity of the Moon's orbit */
    mangsiz = 0.5181,	    /* moon's angular size at distance a
			       from Earth */
    msmax = 384401.0,	    /* semi-major axis of Moon's orbit in km */
    mparallax = 0.9507,	    /* parallax at distance a from Earth */
    synmonth = 29.53058868, /* synodic month (new Moon to new Moon) */

    earthrad = 6378.16;	    /* radius of Earth in kilometres */
    
    /* Handy mathematical functions */
    
    private double torad(double d) {
    	return (d * PI / 180.0);
    } /* degrees to radians */
    
    public double trunc(double b) {
    	return (Math.floor(b));
    } /* trunc for dates */
    
  	/**
  	 * Outputs of jdate, overwritten on every call and read right after it.
  	 */
  	double dd, mm, yy;
  	
  	private double dsin(double x) {
  		 return (Math.sin(torad(x)));
  	}
  	
  	private double dcos(double x) {
      	return (Math.cos(torad(x)));
  	}       
	
  	/* Converts a Julian date into day, month and year (dd, mm, yy) */
  	private void jdate(double jd) {   
        double z, f, a, b, c, d, e, alpha;
        // Julian days begin at noon, so adding half a day makes the floor below fall on the civil
        // day.
        jd += 0.5;
        z = Math.floor(jd);
        f = jd - z;
        // Day numbers before the Gregorian calendar change are read as Julian calendar dates, with
        // no century leap-year correction.
        if (z < 2299161.0) a = z;
        else {
                alpha = Math.floor((z - 1867216.25) / 36524.25);
                a = z + 1.0 + alpha - Math.floor(alpha / 4.0);
        }
        b = a + 1524.0;
        c = Math.floor((b - 122.1) / 365.25);
        d = Math.floor(365.25 * c);
        e = Math.floor((b - d) / 30.6001);
        dd = b - d - Math.floor(30.6001 * e) + f;
        // Values 14 and 15 of e are January and February, which count in the following year.
        if (e < 14.0) mm = e - 1.0;
        else mm = e - 13.0;
        if (mm > 2.0) yy = c - 4716.0;
        else yy = c - 4715.0;
        // Drops the fraction of the day, so dd is a whole day of the month.
        dd = trunc(dd);
        yy = trunc(yy);
        mm = trunc(mm);
	}
	
	private double meanPhase(double sdate, double k) {

        // Parameters of the mean phase formula
	    final double	Jd2ba = 2415020.75933, pjd = 0.0001178, qjd = -0.000000155, 
	                 	rjd = 0.00033, Mpm = 132.870, Map = 166.56, 
	                 	Mbp = -0.009173;

	    //  Centuries from base date
	    double T = (sdate - 2415020.0) / 36525.0, Tsq, Tcb;
	    Tsq = T * T;
	    Tcb = Tsq * T;

	    //  Mean phase
	    return Jd2ba + (k * synmonth) + (pjd * Tsq) + (qjd * Tcb) + (rjd * dsin(Mpm * T + Map + Mbp * Tsq));

	}
	
	/**
	 * k is the lunation number and real the fraction of it (0, 0.25, 0.5 or 0.75), matched within
	 * 0.01; any other fraction gets no correction.
	 */
	private double truePhase(double k, double real) {
	    double as, am;
	    
        // Date of mean phase
        k += real;
        double T = k / 1236.85, Tsq, Tcb;
        Tsq = T * T; Tcb = Tsq * T;
        double pt = 2415020.75933
	          + (synmonth * k) + (0.0001178 * Tsq) + (-0.000000155 * Tcb)
	          + (0.00033 * dsin(166.56 + (132.87 * T) + (-0.009173 * Tsq)));

        // Sun's mean anomaly
        as = 359.2242 + (29.10535608 * k) + (-0.0000333 * Tsq) + (-0.00000347 * Tcb);

        // Moon's mean anomaly
        am = 306.0253 + (385.81691806 * k) + (0.0107306 * Tsq) + (0.00001236 * Tcb);
        
        // Moon's argument of latitude
        double tf = 21.2964 + (390.67050646 * k) + (-0.0016528 * Tsq) + (-0.00000239 * Tcb);

        if ((real < 0.01) || (Math.abs(real - 0.5) < 0.01)) { /*Corrections for New and Full Moon*/
            pt +=	(0.1734 + (-0.000393 * T)) * dsin(as)
	        + (0.0021 * dsin(2 * as))
		    - (0.4068 * dsin(am))
		    + (0.0161 * dsin(2 * am))
		    - (0.0004 * dsin(3 * am))
		    + (0.0104 * dsin(2 * tf))
		    - (0.0051 * dsin(as + am))
		    - (0.0074 * dsin(as - am))
		    + (0.0004 * dsin((2 * tf) + as))
		    - (0.0004 * dsin((2 * tf) - as))
		    - (0.0006 * dsin((2 * tf) + am))
		    + (0.0010 * dsin((2 * tf) - am))
		    + (0.0005 * dsin(as + (2 * am)));
			
        } else if ((Math.abs(real - 0.25) < 0.01 ||
		 (Math.abs(real - 0.75) < 0.01))) {
            pt +=	(0.1721 + (-0.0004 * T)) * dsin(as)
		    + (0.0021 * dsin(2 * as))
		    - (0.6280 * dsin(am)) + (0.0089 * dsin(2 * am))
		    - (0.0004 * dsin(3 * am))
		    + (0.0079 * dsin(2 * tf))
		    - (0.0119 * dsin(as + am))
		    - (0.0047 * dsin(as - am))
		    + (0.0003 * dsin((2 * tf) + as))
		    - (0.0004 * dsin((2 * tf) - as))
		    - (0.0006 * dsin((2 * tf) + am))
		    + (0.0021 * dsin((2 * tf) - am))
		    + (0.0003 * dsin(as + (2 * am)))
		    + (0.0004 * dsin(as - (2 * am)))
		    - (0.0003 * dsin((2 * as) + am));
            // First and last quarter differ only in the sign of this term.
            if (real < 0.5) /* First quarter correction */
		pt += (0.0028 - (0.0004 * dcos(as)) + (0.0003 * dcos(am)));
           else	 pt += (-0.0028 + (0.0004 * dcos(as)) - (0.0003 * dcos(am)));
            }

        return pt;
    }
	
	/* Returns, for the phases of this and the next lunation, the phase code
	   (1 first quarter, 2 full, 3 last quarter, 4 new Moon) and the day of
	   month of those falling in the month of the given date; others stay 0 */
	public int[][] phaseHunt(GregorianCalendar calendar) {
		double ds[] = new double[8];
	    GregorianCalendar base = new GregorianCalendar();
	    // Only the date is set, so base keeps the current time of day, which shifts the difference
	    // below.
	    base.set(2000, Calendar.JANUARY, 1);
	    Date date = base.getTime();
	    
	    // Long division truncates toward zero, so sdate is a whole day count; 10 days after base
	    // gives 2451555.
	    double sdate = ( calendar.getTime().getTime() - date.getTime() ) / 86400000L + 2451545L;
	    // getMonth is 0-based; adding 1 matches the 1 to 12 months from jdate.
	    int month = calendar.getTime().getMonth() + 1;
	    yy = 0.0; mm = 0.0; dd = 0.0;
		double adate, k1, k2, nt1, nt2;

        // Start the search 45 days before sdate
        adate = sdate - 45.0;
        
        // Get approximate phase (new Moon) of starting month
        jdate(adate);
        // Approximate lunations since 1900 at 12.3685 per year; January 2000 gives floor(100 ×
        // 12.3685) = 1236.
        k1 = Math.floor(((yy + ((mm - 1) * (1.0/12.0)) - 1900) *
		    12.3685));

        adate = nt1 = meanPhase(adate, k1);

        // Advance lunation by lunation until sdate lies between two new Moons
        while (true) {
            adate += synmonth;
            k2 = k1 + 1.0;
            nt2 = meanPhase(adate, k2);
            // Stops once nt1 <= sdate < nt2, leaving k1 as the lunation that holds sdate.
            if (nt1 <= sdate && nt2 > sdate) break;
            nt1 = nt2;
            k1 = k2;
        }

	    /* Fill array with new, first, full, last for this and next
	       lunation */
	    ds[0] = truePhase(k1, 0.00);
	    ds[1] = truePhase(k1, 0.25);
	    ds[2] = truePhase(k1, 0.50);
	    ds[3] = truePhase(k1, 0.75);

	    ds[4] = truePhase(k2, 0.00);
	    ds[5] = truePhase(k2, 0.25);
	    ds[6] = truePhase(k2, 0.50);
	    ds[7] = truePhase(k2, 0.75);

	    // Rows for phases outside the month stay {0, 0}.
	    int[][] ans = new int[8][2];
	    for (int i = 0; i <= 7; i++) {
		// Takes the calendar day of an instant 0.1 day earlier than the phase.
		jdate(ds[i] - 0.1);
		if (mm == month) {
		    // Indices 0 to 3 and 4 to 7 are new, first, full and last, giving codes 4, 1, 2, 3 in
		    // both lunations.
		    int phase = (i == 0) ? 4 : i;
		    if (i == 5) phase = 1;
		    if (i == 6) phase = 2;
		    if (i == 7) phase = 3;
		    ans[i][0] = phase;
		    ans[i][1] = (int) dd;
		}
	    }
		
	    return ans;
       }        

}
