/*
 * Builds a tube of points wound around a closed curve and animates it with Java2D. initialize
 * samples the curve ring by ring, builds two cross-section axes at each sample, and stores one
 * vertex and one normal per band point in two parallel lists. render draws nothing until
 * initialize has filled those lists. On each call it uses a timer value to set the colour, ripple
 * and rotate every vertex, and perspective-project it to a single pixel.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

class PqTorusKnot {

    /**
     * P and Q set how many full turns the angles p and q make over one pass of the rings (here 3
     * and 4).
     */
    private final float P = 3.0f;
    private final float Q = 4.0f;

    private int rings = 360;
    private int bands = 64;

    /**
     * Index k in normals belongs to vertex k, and entries are stored ring by ring with bands
     * entries per ring.
     */
    private List<Vector3D> vertices = new ArrayList<Vector3D>();
    private List<Vector3D> normals = new ArrayList<Vector3D>();

    public PqTorusKnot() {
    }

    public void initialize(
            int rings,
            int bands,
            float ringRadius,
            float bandRadius,
            float foldNum,
            float foldScale,
            float foldOffset,
            float scale) {

        this.rings = rings;
        this.bands = bands;

        // Each ring i samples the curve at angles p and q. Since sin q lies in [-1,1], r stays
        // between 0.5 and 1.5 times ringRadius, e.g. 50 to 150 for ringRadius 100.
        for (int i = 0; i<this.rings; i++) {
            float p = P*i*(Utils.PI*2.0f)/rings;
            float q = Q*i*(Utils.PI*2.0f)/rings;
            float r = (float) (0.5*(2.0 + Math.sin(q))*ringRadius);

            Vector3D currentPoint = new Vector3D(
                    r* (float) Math.cos(p),
                    r* (float) Math.cos(q),
                    r* (float) Math.sin(p));

            // The sample one step further along reuses the same r and gives the direction t that
            // orients this ring's cross-section.
            p = P*(i+1)*(Utils.PI*2.0f)/rings;
            q = Q*(i+1)*(Utils.PI*2.0f)/rings;
            Vector3D nextPoint = new Vector3D(
                    r* (float) Math.cos(p),
                    r* (float) Math.cos(q),
                    r* (float) Math.sin(p));

            Vector3D t = new Vector3D(nextPoint);
            t.sub(currentPoint);

            Vector3D n = new Vector3D(nextPoint);
            n.add(currentPoint);

            // b comes from t and the sum of both points, and n from b and t; both are normalized
            // before serving as the axes that nx and ny scale.
            Vector3D b = new Vector3D(t);
            b.cross(n);
            n.set(b);
            n.cross(t);

            b.normalize();
            n.normalize();

            for (int j = 0; j<bands; j++) {
                float nx = (float) (Math.sin(j*(Utils.PI*2.0f)/bands) * bandRadius);
                float ny = (float) (Math.cos(j*(Utils.PI*2.0f)/bands) * bandRadius);

                // The factor varies along the rings: foldScale 0.5 gives 0.5 to 1.5, so the
                // cross-section swells and flattens foldNum times around the curve.
                nx *= Math.sin(foldOffset + foldNum*i*(Utils.PI*2.0f)/rings)*foldScale + 1.0;
                ny *= Math.cos(foldOffset + foldNum*i*(Utils.PI*2.0f)/rings)*foldScale + 1.0;

                Vector3D vertex = new Vector3D(
                        n.x * nx + b.x * ny + currentPoint.x,
                        n.y * nx + b.y * ny + currentPoint.y,
                        n.z * nx + b.z * ny + currentPoint.z);

                // The normal below is taken from this scaled vertex minus the unscaled curve
                // point.
                vertex.scale(scale, scale, scale);
                vertices.add(vertex);

                Vector3D normal = new Vector3D(vertex);
                normal.sub(currentPoint);
                normal.normalize();
                normals.add(normal);
            }
        }
    }

    public void render(Graphics2D g2D) {
        double timer = Utils.getSystemSeconds();

        // Each channel is abs(sin) times 255, so it stays within 0 to 255 as Color requires, and
        // the three channels cycle at different rates.
        int red = (int) (Math.abs(Math.sin(timer/2.0)) * 255.0);
        int green = (int) (Math.abs(Math.sin(-timer/3.0)) * 255.0);
        int blue = (int) (Math.abs(Math.sin(timer/4.0)) * 255.0);
        g2D.setColor(new Color(red, green, blue));

        float lens = 256.0f;

        double ax = timer/6.0;
        double ay = timer/8.0;
        double az = timer/10.0;

        float cx = (float) Math.cos(ax);
        float sx = (float) Math.sin(ax);
        float cy = (float) Math.cos(ay);
        float sy = (float) Math.sin(ay);
        float cz = (float) Math.cos(az);
        float sz = (float) Math.sin(az);

        // Rows of a rotation combining the three angles; each rippled vertex is multiplied by them
        // below.
        float xx = cy*cz;
        float xy = sx*sy*cz - cx*sz;
        float xz = cx*sy*cz + sx*sz;
        float yx = cy*sz;
        float yy = cx*cz + sx*sy*sz;
        float yz = -sx*cz + cx*sy*sz;
        float zx = -sy;
        float zy = sx*cy;
        float zz = cx*cy;

        int size = vertices.size();
        for (int i = 0; i<size; i++) {
            Vector3D v = vertices.get(i);
            Vector3D n = normals.get(i);

            // i%bands is the band index, so the ripple phase shifts around each ring and moves
            // each vertex up to 10 units along its normal.
            float a = (float)((timer*20.0 + i%bands)/5.0);

            float tx = (float) (v.x + Math.sin(a)*n.x*10.0);
            float ty = (float) (v.y + Math.sin(a)*n.y*10.0);
            float tz = (float) (v.z + Math.sin(a)*n.z*10.0);

            float x = tx*xx + ty*xy + tz*xz;
            float y = tx*yx + ty*yy + tz*yz;
            float z = tx*zx + ty*zy + tz*zz;

            // Points with lens - z at or below zero are skipped. For x=64 and z=0, distance is
            // 256, so scx = 320 + 64 = 384.
            int distance = (int) (lens - z);
            if (distance > 0) {
                int scx = (int) (Constants.SCREEN_WIDTH/2 + lens*x/distance);
                // Subtracting makes positive y appear higher; the zero-length line plots one
                // pixel.
                int scy = (int) (Constants.SCREEN_HEIGHT/2 - lens*y/distance);

                g2D.drawLine(scx, scy, scx, scy);
            }
        }
    }
}
