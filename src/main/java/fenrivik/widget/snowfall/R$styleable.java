/*
 * Lists the SnowfallView attributes as one array for obtainStyledAttributes, with an index
 * constant per attribute for reading the resulting TypedArray. Each constant must equal its
 * attribute's position in the array, which has eleven entries at indices 0 to 10; snowflakeImage,
 * for example, is index 3, the fourth entry.
 */
package fenrivik.widget.snowfall;

public final class R$styleable {
  public static final int[] SnowfallView = { 0x7f04029e, 0x7f04029f, 0x7f0402a0,
      0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6,
      0x7f0402a7, 0x7f0402a8 };

  public static final int SnowfallView_snowflakeAlphaMax = 0;
  public static final int SnowfallView_snowflakeAlphaMin = 1;
  public static final int SnowfallView_snowflakeAngleMax = 2;
  public static final int SnowfallView_snowflakeImage = 3;
  public static final int SnowfallView_snowflakeSizeMax = 4;
  public static final int SnowfallView_snowflakeSizeMin = 5;
  public static final int SnowfallView_snowflakeSpeedMax = 6;
  public static final int SnowfallView_snowflakeSpeedMin = 7;
  public static final int SnowfallView_snowflakesAlreadyFalling = 8;
  public static final int SnowfallView_snowflakesFadingEnabled = 9;
  public static final int SnowfallView_snowflakesNum = 10;
}
