/*
 * Mutable bean pairing an emoji's name with its character string; both fields stay null until set.
 */
package draleTro;

/** 单个表情标签的实体类 */
public class EmojiLabel {
  /**表情名称*/
  private String name;
  /**表情对应的字符*/
  private String value;
  
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public String getValue() {
    return value;
  }
  public void setValue(String value) {
    this.value = value;
  }
}
