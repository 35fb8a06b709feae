/*
 * Keeps one shared month and year, both -1 until assigned.
 */
package cl.compila.CalendarioCL;

public class Propiedades {
	
	public int miMes;
	public int miAño;

	private static Propiedades mInstance=null;

	protected Propiedades(){
		miMes = -1;
		miAño = -1;
	}

	/**
	 * Synchronized, so concurrent first calls cannot each create a separate instance.
	 */
	public static synchronized Propiedades getInstance(){

		if(null == mInstance){
			mInstance = new Propiedades();
		}
		return mInstance;
	}
	
}
