/**
 * Holds a mutable float 3D vector; each method changes the receiver in place and returns nothing,
 * so callers copy first when the old value is still needed.
 */
class Vector3D {
    public float x;
    public float y;
    public float z;

    public Vector3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3D(Vector3D v) {
        this(v.x, v.y, v.z);
    }

    public void set(Vector3D v) {
        x = v.x;
        y = v.y;
        z = v.z;
    }

    public void add(Vector3D v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }

    public void sub(Vector3D v) {
        x -= v.x;
        y -= v.y;
        z -= v.z;
    }

    // this becomes this x v
    public void cross(Vector3D v) {
        // Temporaries keep the old x, y and z for all three formulas, so passing this itself also
        // works.
        float cx = y*v.z - z*v.y;
        float cy = z*v.x - x*v.z;
        float cz = x*v.y - y*v.x;
        x = cx;
        y = cy;
        z = cz;
    }

    public void normalize() {
        // A zero vector gives NaN components.
        float length = (float) Math.sqrt(x*x + y*y + z*z);
        x /= length;
        y /= length;
        z /= length;
    }

    public void scale(float sx, float sy, float sz) {
        x *= sx;
        y *= sy;
        z *= sz;
    }
}
