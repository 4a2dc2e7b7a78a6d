/*
 * Builds a tube mesh around a (3,4) torus-knot curve, animates it and draws it as a wireframe.
 * initialize samples the curve, rings each sample with vertices in a local frame, stores normals
 * and builds triangle indices. wiggleIt rebuilds vertices from origVertices and normals each
 * frame, and render projects faces whose indices point into vertices. initialize must run before
 * the other two.
 */
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

class PqTorusKnot 
{

	/**
	 * Across i, p makes P turns about the y axis while q makes Q cycles of height and radius.
	 */
	private final float P = 3;
	private final float Q = 4;

	private int rings;
	private int bands;

	private List<Vector3D> origVertices;
	private List<Vector3D> vertices;
	private List<Vector3D> normals;
	private List<Triangle> faces;

	public PqTorusKnot() 
	{
		this.rings = 360;
		this.bands = 64;
		origVertices = new ArrayList<Vector3D>();
		vertices = new ArrayList<Vector3D>();
		normals = new ArrayList<Vector3D>();
		faces = new ArrayList<Triangle>();
	}// constructor

	public void initialize(final int rings, final int bands, final float ringRadius, final float bandRadius, final float foldNum,
			final float foldScale, final float foldOffset, final float scale) 
	{
		this.rings = rings;
		this.bands = bands;
		for (int i = 0; i < this.rings; i++) 
		{
			float p = P * i * (Utils.PI * 2) / rings;
			float q = Q * i * (Utils.PI * 2) / rings;
			// The radius swings between 0.5 and 1.5 times ringRadius; at i = 0, q = 0, so r equals
			// ringRadius.
			final float r = (float) (0.5 * (2 + Math.sin(q)) * ringRadius);
			Vector3D currentPoint = new Vector3D(r * (float) cos(p), r * (float) cos(q), r * (float) sin(p));
			p = P * (i + 1) * (Utils.PI * 2) / rings;
			q = Q * (i + 1) * (Utils.PI * 2) / rings;
			Vector3D nextPoint = new Vector3D(r * (float) cos(p), r * (float) cos(q), r * (float) sin(p));
			// Build a local frame (tangent, normal, binormal) along the knot curve
			Vector3D t = new Vector3D(nextPoint);
			t.sub(currentPoint);
			Vector3D n = new Vector3D(nextPoint);
			n.add(currentPoint);
			Vector3D b = new Vector3D(t);
			// t approximates the tangent; the two crosses make b perpendicular to t and n, then n
			// perpendicular to b and t.
			b.cross(n);
			n.set(b);
			n.cross(t);
			b.normalize();
			n.normalize();
			for (int j = 0; j < bands; j++) 
			{
				float nx = (float) (sin(j * (Utils.PI * 2) / bands) * bandRadius);
				float ny = (float) (cos(j * (Utils.PI * 2) / bands) * bandRadius);
				// The fold factor ranges from 1 - foldScale to 1 + foldScale and cycles foldNum
				// times along the knot, stretching the tube section into an ellipse.
				nx *= sin(foldOffset + foldNum * i * (Utils.PI * 2) / rings) * foldScale + 1;
				ny *= cos(foldOffset + foldNum * i * (Utils.PI * 2) / rings) * foldScale + 1;
				Vector3D vertex = new Vector3D(n.x * nx + b.x * ny + currentPoint.x, n.y * nx + b.y * ny + currentPoint.y,
						n.z * nx + b.z * ny + currentPoint.z);
				vertex.scale(scale, scale, scale);
				origVertices.add(vertex);
				// Both lists hold the same object until wiggleIt replaces vertices with new ones.
				vertices.add(vertex);
				Vector3D normal = new Vector3D(vertex);
				normal.sub(currentPoint);
				normal.normalize();
				normals.add(normal);
			}// for
		}// for
		constructFaces();
	}// initialize

	public void constructFaces() 
	{
		int numVertices = vertices.size();
		for (int s = 0; s < rings; s++) 
		{
			// Vertices are stored ring by ring, so vertex j of ring s sits at s * bands + j.
			int slice = s * bands;
			for (int u = 0; u < bands; u++) 
			{
				Triangle face = new Triangle();
				// Each quad joins ring s to ring s + 1, and the modulo wraps the last ring onto
				// the first: with 360 rings and 64 bands, s = 359, u = 0 gives 23041 % 23040 = 1.
				face.p1 = (u + bands + 1 + slice) % numVertices;
				face.p2 = (u + bands + slice) % numVertices;
				face.p3 = (u + slice) % numVertices;
				faces.add(face);
				face = new Triangle();
				face.p1 = (u + slice) % numVertices;
				face.p2 = (u + 1 + slice) % numVertices;
				face.p3 = (u + bands + 1 + slice) % numVertices;
				faces.add(face);
			}// for
		}// for
	}// constructFaces

	public void wiggleIt()
	{
		double timer = Utils.getSystemSeconds();
		double ax = timer / 6.0;
		double ay = timer / 8.0;
		double az = timer / 3.0;
		// Rotation matrix from the three time-based angles
		float cx = (float) cos(ax);
		float sx = (float) sin(ax);
		float cy = (float) cos(ay);
		float sy = (float) sin(ay);
		float cz = (float) cos(az);
		float sz = (float) sin(az);
		// Entries of Rz(az) · Ry(ay) · Rx(ax), applied below as rows times the displaced vertex.
		float xx = cy * cz;
		float xy = sx * sy * cz - cx * sz;
		float xz = cx * sy * cz + sx * sz;
		float yx = cy * sz;
		float yy = cx * cz + sx * sy * sz;
		float yz = -sx * cz + cx * sy * sz;
		float zx = -sy;
		float zy = sx * cy;
		float zz = cx * cy;
		// Rebuilding from origVertices keeps rotation from accumulating, and adding in the same
		// order keeps face indices valid.
		vertices.clear();
		
		// Displace each vertex along its normal, then rotate it
		int size = origVertices.size();
		for (int i = 0; i < size; i++) 
		{
			Vector3D v = origVertices.get(i);
			Vector3D n = normals.get(i);
			// The phase shifts by 1/50 radian per vertex index, so a ripple of amplitude 10
			// travels through the mesh.
			float a = (float) ((timer * 200 + i) / 50.0);
			float tx = (float) (v.x + sin(a) * n.x * 10);
			float ty = (float) (v.y + sin(a) * n.y * 10);
			float tz = (float) (v.z + sin(a) * n.z * 10);
			final float x = tx * xx + ty * xy + tz * xz;
			final float y = tx * yx + ty * yy + tz * yz;
			final float z = tx * zx + ty * zy + tz * zz;
			vertices.add(new Vector3D(x, y, z));			
		}// for
	}// wiggleIt

	public void render(final Graphics2D g2D, final int frame)
	{
		double timer = Utils.getSystemSeconds();
		// abs(sin) stays within 0..1, so each channel stays within the 0..255 range Color accepts.
		int red = (int) (abs(sin(timer / 2)) * 255);
		int green = (int) (abs(sin(-timer / 3)) * 255);
		int blue = (int) (abs(sin(timer / 4)) * 255);
		g2D.setColor(new Color(red, green, blue));
		float lens = 256f;
		int size = faces.size();
		for (int i = 0; i < size; i++) 
		{
			Triangle face = faces.get(i);
			Vector3D v1 = vertices.get(face.p1);
			Vector3D v2 = vertices.get(face.p2);
			Vector3D v3 = vertices.get(face.p3);
			// The viewer sits at z = lens; faces whose average z reaches it are skipped.
			float distance = lens - (v1.z + v2.z + v3.z) / 3f;
			// Skip faces behind the viewer, project the rest around the screen centre
			if (distance > 0)
			{
				float dz1 = lens - v1.z;
				float dz2 = lens - v2.z;
				float dz3 = lens - v3.z;
				// A vertex at z = 0 keeps its size and one at z = 128 doubles; y is negated
				// because screen y grows downward.
				int x1 = (int) (Constants.SCREEN_WIDTH / 2 + lens * v1.x / dz1);
				int y1 = (int) (Constants.SCREEN_HEIGHT / 2 - lens * v1.y / dz1);
				int x2 = (int) (Constants.SCREEN_WIDTH / 2 + lens * v2.x / dz2);
				int y2 = (int) (Constants.SCREEN_HEIGHT / 2 - lens * v2.y / dz2);
				int x3 = (int) (Constants.SCREEN_WIDTH / 2 + lens * v3.x / dz3);
				int y3 = (int) (Constants.SCREEN_HEIGHT / 2 - lens * v3.y / dz3);
				g2D.drawLine(x1, y1, x2, y2);
				g2D.drawLine(x2, y2, x3, y3);
			}// if
		}// for
	}// render

}// PqTorusKnot
