package unnamed;

/**
 * Fixed-point helpers on 16.16 ints, where 0x10000 is 1.0. Most products are widened to long
 * before the shift, so only the final result is cut back to int.
 */
public abstract class FixedMath
{
	/**
	 * arcCos returns these for the five inputs from -0xFFFF to -0xFFFB, indexed by a + 0xFFFF.
	 */
	private static final int[] LARGE_ANGLE_TABLE =
		{
			0x000322D5,
			0x0003223F,
			0x000321CC,
			0x0003216B,
			0x00032115
		};

	/**
	 * arcCos returns these for the five inputs from 0xFFFB down to 0xFFFF, indexed by 0xFFFF - a.
	 */
	private static final int[] SMALL_ANGLE_TABLE =
		{
			0x0000016A,
			0x00000200,
			0x00000273,
			0x000002D4,
			0x00000329
		};

	/**
	 * sqrt returns an entry directly for any input below the table length, 48.
	 */
	private static final int[] SQRT_TABLE =
		{
			0x00000000,
			0x00000100,
			0x0000016A,
			0x000001BB,
			0x00000200,
			0x0000023C,
			0x00000273,
			0x000002A5,
			0x000002D4,
			0x00000300,
			0x0000032A,
			0x00000351,
			0x00000377,
			0x0000039B,
			0x000003BE,
			0x000003DF,
			0x00000400,
			0x00000420,
			0x0000043E,
			0x0000045C,
			0x00000479,
			0x00000495,
			0x000004B1,
			0x000004CB,
			0x000004E6,
			0x00000500,
			0x00000519,
			0x00000532,
			0x0000054B,
			0x00000562,
			0x0000057A,
			0x00000591,
			0x000005A8,
			0x000005BF,
			0x000005D5,
			0x000005EB,
			0x00000600,
			0x00000615,
			0x0000062A,
			0x0000063F,
			0x00000653,
			0x00000667,
			0x0000067B,
			0x0000068F,
			0x000006A2,
			0x000006B5,
			0x000006C8,
			0x000006DB
		};
	
	private static final int SQRT_TABLE_SIZE = SQRT_TABLE.length;
	/**
	 * This is the lower bound of the binary search in sqrt and also the threshold below which
	 * inputs are scaled up.
	 */
	private static final int SQRT_TABLE_LAST = SQRT_TABLE[ SQRT_TABLE_SIZE - 1 ];

	public static final int multiplyFixed( int a, int b )
	{
		// For example, 0x18000 (1.5) times 0x20000 (2.0) gives 0x30000 (3.0). The arithmetic shift
		// rounds toward negative infinity.
		return (int) ((long)a * b >> 16);
	}

	public static final int multiplyFixed15( int a, int b )
	{
		// Shifting by 15 instead of 16 yields twice the multiplyFixed result.
		return (int) ((long)a * b >> 15);
	}

	public static final int divideFixed( int a, int b )
	{
		// A zero b throws ArithmeticException. For example, 0x10000 / 0x20000 gives 0x8000 (0.5).
		return (int) (((long)a << 16) / b);
	}

	public static final int dotProduct3( int[] a, int[] b )
	{
		return (int) ((((long)a[0] * b[0]) + ((long)a[1] * b[1]) + ((long)a[2] * b[2])) >> 16);
	}

	public static final int squaredMagnitude( int a, int b )
	{
		return (int) ((long)a * a + (long)b * b >> 16);
	}

	public static final int magnitude( int a, int b )
	{
		return sqrt( (int) ((long)a * a + (long)b * b >> 16) );
	}

	public static final int dotSelf3( int[] a )
	{
		return dotProduct3( a, a );
	}

	public static final int dotSelf4( int a[] )
	{
		return (int) ((long)a[0] * a[0] + (long)a[1] * a[1] + (long)a[2] * a[2] + (long)a[3] * a[3] >> 16);
	}

	public static final int scale( int a )
	{
		// Multiplies by 1144/65536, so scale(0x10000) is 1144.
		return multiplyFixed( a, 1144 );
	}

	public static final int wrapAngle( int a )
	{
		final int PI = 205887; // = Math.PI * 0x10000
		final int TWO_PI = 411775; // = Math.PI * 2 * 0x10000
		if ( a > PI )
		{
			// The turn count is rounded up from the turns past PI, so the result is at most PI.
			// For example, 3*PI (617661) becomes 205886.
			a -= ( TWO_PI * Math.max( 1, ( a - PI - 1 ) / TWO_PI + 1 ) );
		}
		else if ( a < -PI )
		{
			a += ( TWO_PI * Math.max( 1, ( -PI - 1 - a ) / TWO_PI + 1 ) );
		}

		return a;
	}

	public static final int cosine( int a )
	{
		final int PI = 205887; // = Math.PI * 0x10000

		int sign = ( a >= 0 ? 1 : -1 );
		// angle in quarter turns (16.16 fixed point), taken modulo four quarters
		int turns = multiplyFixed( sign * a << 1, 20861 ) & 0x3FFFF;

		int quadrant = turns >> 16 & 0x3;
		int fraction = turns & 0xFFFF;
		int factor = 1;

		if ( ( quadrant & 0x1 ) != 0 )
		{
			factor = -1;
			// In odd quadrants the fraction is measured back from the next quarter turn, so the
			// series input stays between 0 and pi/2.
			fraction = 0x10000 - fraction;
		}

		if ( ( quadrant & 0x2 ) != 0 )
		{
			factor = -factor;
		}

		// Converts a fraction of a quarter turn to radians. For example, 0x8000 gives 51471, about
		// pi/4.
		int radians = multiplyFixed( fraction, PI ) >> 1 ;

		// Power series scaled by four:
		// 4 - 2x^2 + x^4/6 - x^6/180 + x^8/10080

		final int FOUR = 0x00040000;
		// These are 1/12, 1/30 and 1/56 in 16.16. Each term is built from the previous one times
		// x2.
		final int ONE_TWELFTH = 5461;
		final int ONE_THIRTIETH = 2185;
		final int ONE_FIFTYSIXTH = 1170;

		int x2 = multiplyFixed( radians, radians );
		int twoX2 = x2 << 1;
		int series = FOUR - twoX2; // 4 - 2x^2
		int x4Term = multiplyFixed( multiplyFixed( x2, twoX2 ), ONE_TWELFTH ); // x^4/6
		series += x4Term;
		int x6Term = multiplyFixed( multiplyFixed( x2, x4Term ), ONE_THIRTIETH ); // x^6/180
		series = series - x6Term + multiplyFixed( multiplyFixed( x2, x6Term ), ONE_FIFTYSIXTH ); // x^8/10080

		// The shift by two undoes the scale of four, which kept two extra bits during the sum.
		return series * factor >> 2;
	}

	private static int arcCos( int a )
	{
		final int PI = 205887; // = Math.PI * 0x10000
		final int HALF_PI = 0x00019220;
		final int TABLE_OFFSET = 0x0000FFFF;
		final int ONE_SIXTH = 10923;
		final int THREE_FORTIETHS = 4915;
		final int FIVE_112THS = 2926;

		if ( a <= -0x10000 )
		{
			return PI;
		}
		else if ( a + TABLE_OFFSET < LARGE_ANGLE_TABLE.length )
		{
			return LARGE_ANGLE_TABLE[ a + TABLE_OFFSET ];
		}
		else if ( a >= 0x10000 )
		{
			return 0;
		}
		else if( TABLE_OFFSET - a < SMALL_ANGLE_TABLE.length )
		{
			return SMALL_ANGLE_TABLE[ TABLE_OFFSET - a ];
		}

		// Squaring in long avoids overflow, and + 0x8000 rounds to nearest when shifting back.
		long square = (long)a * a;
		// Past 0xB645 in magnitude, the identity moves the series input nearer zero.
		if ( a > 0x0000B645 )
		{
			// arccos x = pi/2 - arccos sqrt(1 - x^2)
			return HALF_PI - arcCos( sqrt( (int) ( 0x000100000000L - square + 0x8000 >> 16 ) ) );
		}
		else if ( a < -0x0000B645 )
		{
			// arccos x = pi/2 + arccos sqrt(1 - x^2) for negative x
			return HALF_PI + arcCos( sqrt( (int) ( 0x000100000000L - square + 0x8000 >> 16 ) ) );
		}
		// arccos x = pi/2 - (x + x^3/6 + 3x^5/40 + 5x^7/112)
		int x2 = (int) ( square + 0x8000 >> 16 );
		int x3 = multiplyFixed( a, x2 );
		int arcCos = -a - multiplyFixed( ONE_SIXTH, x3 );
		int x5 = multiplyFixed( x3, x2 );
		return arcCos - multiplyFixed( THREE_FORTIETHS, x5 ) - multiplyFixed( FIVE_112THS, multiplyFixed( x5, x2 ) ) + HALF_PI;
	}

	public static final int sine( int a )
	{
		// sine is cosine offset by pi/2.
		return cosine( a - 0x19220 );
	}

	/**
	 * The axes are handled first, so (0, 0) yields 0 and x == 0 never reaches the division.
	 */
	public static final int atan2( int y, int x )
	{
		final int PI = 205887; // = Math.PI * 0x10000
		final int HALF_PI = 0x00019220;

		if ( y == 0  )
		{
			if ( x < 0 )
			{
				return PI;
			}
			return 0;
		}

		if ( x == 0  )
		{
			if ( y < 0 )
			{
				return -HALF_PI;
			}
			return HALF_PI;
		}

		// arccos of |x| / hypot gives the angle within the first quadrant
		int arcTangent = 0;
		int h = magnitude( y, x );
		int absX = x < 0 ? -x : x;
		// The ratio lies in 0..1.0. When the magnitude rounds to 0 for tiny inputs, the division
		// is skipped.
		int ratio = h > 0 ? divideFixed( absX, h ) : absX;
		arcTangent = arcCos( ratio );

		// Maps the first-quadrant angle into the quadrant of (x, y).
		if ( y < 0  && x < 0 )
		{
			arcTangent -= PI;
		}
		else if( y < 0  && x > 0  )
		{
			arcTangent = -arcTangent;
		}
		else if( y > 0  && x < 0 )
		{
			arcTangent = PI - arcTangent;
		}

		return arcTangent;
	}

	public static final int sqrt( int a )
	{
		// Negative input yields 0 instead of an error.
		if ( a < 0 )
		{
			return 0;
		}
		else if ( a < SQRT_TABLE_SIZE )
		{
			return SQRT_TABLE[ a ];
		}

		// scale the input into the range of the binary search
		int b = a;
		// Since sqrt(4b) = 2 sqrt(b), inputs are scaled by four here and the result is scaled by
		// two after the search.
		if ( a < SQRT_TABLE_LAST )
		{
			b = a << 2;
		}
		else if ( a > 0x00400000 )
		{
			b = a >> 2;
		}

		int avg;
		// values close to 1.0 are approximated directly
		if ( b > 0x0000FEB0 && b < 0x00010108 )
		{
			// Near 1.0, (b + 1.0) / 2 is used directly.
			avg = (b + 0x00010000) >> 1;
		}
		else
		{
			int upper = 0x00020000 + (b >> 3);
			// The cap at 128.0 keeps avg * avg >> 16 within int; 0x800000 squared shifts to
			// 0x40000000.
			if ( upper > 0x00800000 )
			{
				upper = 0x00800000;
			}

			int lower = SQRT_TABLE_LAST;
			avg = (upper + lower) >> 1;
			// Thirteen halvings of the range between SQRT_TABLE_LAST and upper.
			for ( int i = 0; i < 13; ++i )
			{
				if ( multiplyFixed(avg, avg) > b )
				{
					upper = avg;
				}
				else
				{
					lower = avg;
				}
				avg = (upper + lower) >> 1;
			}
		}

		// undo the scaling
		if ( a < SQRT_TABLE_LAST )
		{
			avg = avg >> 1;
		}
		else if ( a > 0x00400000 )
		{
			avg = avg << 1;
		}

		return avg;
	}

	public static final void normalize( int[] a )
	{
		// A zero vector stays zero because unitLength remains 0.
		int magnitude = sqrt( dotProduct3( a, a ) );
		int unitLength = 0;
		if ( magnitude > 0 )
		{
			// One reciprocal is computed, then three multiplies replace three divisions.
			unitLength = divideFixed( 0x00010000, magnitude );
		}

		a[0] = multiplyFixed( a[0], unitLength );
		a[1] = multiplyFixed( a[1], unitLength );
		a[2] = multiplyFixed( a[2], unitLength );

		// A vector left with a single nonzero component is snapped to exactly ±1.0 on that axis.
		if ( a[0] == 0 && a[1] == 0 && a[2] != 0 && Math.abs( a[2] ) != 0x00010000 )
		{
			// vector is parallel to z axis
			a[2] = a[2] < 0 ? -0x00010000 : 0x00010000;
		}
		else if ( a[0] == 0 && a[2] == 0 && a[1] != 0 && Math.abs( a[1] ) != 0x00010000 )
		{
			// vector is parallel to y axis
			a[1] = a[1] < 0 ? -0x00010000 : 0x00010000;
		}
		else if ( a[1] == 0 && a[2] == 0 && a[0] != 0 && Math.abs( a[0] ) != 0x00010000 )
		{
			// vector is parallel to x axis
			a[0] = a[0] < 0 ? -0x00010000 : 0x00010000;
		}
	}

	public static int lerp( int min, int max, int a )
	{
		// An a of 0 gives min and 0x10000 gives max.
		return min + multiplyFixed( max - min, a );
	}

	/**
	* Returns the <b>smooth Hermite interpolation</b> between 0x00000000 and
	* 0x00010000 for {@code a} between {@code edge0} and {@code edge1}.
	* @return A Hermite interpolated value between 0x00000000 and 0x00010000 for
	*         {@code a} between {@code edge0} and {@code edge1}
	*/
	public static final int smoothStep(int edge0, int edge1, int a)
	{
		if (a < edge0)
		{
			return 0;
		}

		if (a >= edge1)
		{
			return 0x00010000;
		}

		// Scale and bias a to 0..1 range
		a = divideFixed((a - edge0), (edge1 - edge0));
		// Evaluate polynomial 3a^2 - 2a^3
		int a2 = multiplyFixed(a, a);
		// For example, a = 0x8000 gives a2 = 0x4000 and a cubed = 0x2000, so the result is 0xC000
		// - 0x4000 = 0x8000.
		return -2 * multiplyFixed(a2, a) + a2 * 3;
	}

	/**
	* Returns the <b>inverse lerp</b> between 0x00000000 and
	* 0x00010000 for {@code a} between {@code edge0} and {@code edge1}.
	* @return A linear fraction between 0x00000000 and 0x00010000 for
	*         {@code a} between {@code edge0} and {@code edge1}
	*/
	public static int inverseLerp(int edge0, int edge1, int a)
	{
		// If edge1 <= edge0, one of the two early returns always applies, so the division never
		// sees zero.
		if (a < edge0)
		{
			return 0;
		}

		if (a >= edge1)
		{
			return 0x00010000;
		}

		// Normalize the input value to a fixed-point value between 0 and 1
		return FixedMath.divideFixed(a - edge0, edge1 - edge0);
	}

	public static final int atan2Fixed( int y, int x )
	{
		return atan2( y, x );
	}
}
