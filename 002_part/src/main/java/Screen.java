import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.image.BufferStrategy;
import java.util.concurrent.locks.LockSupport;
import javax.swing.JFrame;

class Screen 
{

	private static final Color BACKGROUND = Color.BLACK;

	private final PqTorusKnot knot = new PqTorusKnot();
	/**
	 * Passed to render and counted up once per drawFrame; an int wraps to negative after 2^31
	 * frames
	 */
	private int frame = 0;

	public Screen()
	{
		knot.initialize(360, 64, 80f, 16f, 8f, 0.5f, 0f, 1f);
	}// constructor

	// Wiggle the knot, clear the area and draw the next frame; needs no window
	void drawFrame(final Graphics2D g2D)
	{
		knot.wiggleIt();
		g2D.setColor(BACKGROUND);
		g2D.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		// The current value is passed before the increment, so the first frame renders as 0
		knot.render(g2D, frame++);
	}// drawFrame

	public void playGame()
	{
		Canvas canvas = new Canvas();
		canvas.setPreferredSize(new Dimension(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
		canvas.setIgnoreRepaint(true);
		JFrame window = new JFrame("PQ Torus Knot - wireframe");
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setResizable(false);
		window.add(canvas);
		window.pack();
		window.setLocationRelativeTo(null);
		// Must come before createBufferStrategy, which throws IllegalStateException on a canvas
		// that is not displayable
		window.setVisible(true);
		// Double buffer: draw off screen, then show the whole frame at once
		canvas.createBufferStrategy(2);
		BufferStrategy strategy = canvas.getBufferStrategy();
		// Seconds to nanoseconds, e.g. a step of 1/60 s becomes 16666666
		long step = (long) (Constants.FIXED_TIME_STEP * 1e9);
		while (true)
		{
			long start = System.nanoTime();
			Graphics2D g2D = (Graphics2D) strategy.getDrawGraphics();
			drawFrame(g2D);
			// Each getDrawGraphics call returns a new context, so each one is disposed after its
			// frame
			g2D.dispose();
			strategy.show();
			// Flushes the window system's queue so the frame appears now
			Toolkit.getDefaultToolkit().sync();
			// Wait out the rest of the fixed step
			LockSupport.parkNanos(start + step - System.nanoTime());
		}// while
	}// playGame

}// Screen
