/*
 * Draws a single frame from a new Screen into a white-filled off-screen image and checks that the
 * area was cleared and that the drawn pixels lie strictly inside the border, exceed 40000 and
 * centre near the middle.
 */
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ScreenTest 
{

	@Test
	public void drawsTheKnotsEdgesAroundTheCentre() throws InterruptedException
	{
		// The knot is black while the timer reads near 0, as the background is
		while (Utils.getSystemSeconds() < 1.0)
		{
			Thread.sleep(10);
		}// while
		int w = Constants.SCREEN_WIDTH;
		int h = Constants.SCREEN_HEIGHT;
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2D = image.createGraphics();
		g2D.setColor(Color.WHITE);
		g2D.fillRect(0, 0, w, h);

		new Screen().drawFrame(g2D);

		// Any pixel unlike the corner counts as drawn.
		int background = image.getRGB(0, 0);
		assertNotEquals("the area is cleared", Color.WHITE.getRGB(), background);
		int count = 0;
		long sumX = 0;
		long sumY = 0;
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				if (image.getRGB(x, y) != background)
				{
					count++;
					sumX += x;
					sumY += y;
					assertTrue("inside the window", x > 0 && y > 0 && x < w - 1 && y < h - 1);
				}// if
			}// for
		}// for
		// The threshold is five times the 8000 the 001_part test asks for, and it also keeps the
		// divisions below away from zero.
		assertTrue("edges drawn: " + count, count > 40000);
		assertTrue("around the centre", Math.abs(sumX / count - w / 2) < 60 && Math.abs(sumY / count - h / 2) < 60);
	}// drawsTheKnotsEdgesAroundTheCentre

}// ScreenTest
