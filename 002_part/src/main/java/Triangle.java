/**
 * Holds three indices into the vertex list naming one face's corners.
 */
class Triangle 
{

	public int p1;
	public int p2;
	public int p3;

	public Triangle()
	{
		
	}// constructor

}// Triangle
