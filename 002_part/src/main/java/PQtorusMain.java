/**
 * Entry class; all work is handed to one Screen instance.
 */
public class PQtorusMain 
{

	/**
	 * Program's entry point.
	 */
	public static void main(String[] args) 
	{
		// Get a screen and play it
		Screen aScreen = new Screen();
		aScreen.playGame();

	}// main

}// PQtorusMain
