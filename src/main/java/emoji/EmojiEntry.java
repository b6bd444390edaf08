package emoji;

/** 表情类，可以用来设置表情的信息 */
public class EmojiEntry {
  /** 表情对应的图片id */
  public int resId;

  /** 表情对应的字符串 */
  public String characters;
}
