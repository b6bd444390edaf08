/*
 * Turns parallel arrays of emoji strings and image resource ids into EmojiEntry objects and splits
 * them into pages of pageSize entries. Each load call rebuilds both items and pages from scratch,
 * and getPages then hands out the result.
 */
package draleTro;

import emoji.EmojiEntry;

import java.util.ArrayList;
import java.util.List;

/** 为大表情切分成页的类，传入资源id数组和资源的字符串即可，返回按页分组的EmojiEntry列表 */
public class EmojiPager {
  /**
   * 一页中表情的数目
   */
  private int pageSize = 10;

  /** 表情列表，一般所有的表情*/
  private List<EmojiEntry> items = new ArrayList<EmojiEntry>();

  /** 页列表 ，一个页列表里面有很多的表情*/
  private List<List<EmojiEntry>> pages = new ArrayList<List<EmojiEntry>>();

  /**
   * 加载数据
   *
   * emoCharacters 表示表情的字符串资源的数组
   * emoResIds 表示表情图片id数组
   * 抛异常表示两个数组的长度不一样
   */
  public void load(String[] emoCharacters, int[] emoResIds) throws Exception {
    // On a mismatch the exception comes before the clears below, so the previous items and pages
    // stay intact; a null array throws NullPointerException here.
    if (emoCharacters.length != emoResIds.length) {
    	// 两个长度不相等，抛出异常
    	throw new Exception("参数emoCharacters与emoResIds长度不一致");
    }
    int size = emoCharacters.length;
    items.clear(); // items清除原来的数据
    pages.clear(); // pages清除原来的页
    for (int i = 0; i < size; i++) {
      // 创建一个entry
      EmojiEntry entry = new EmojiEntry();
      entry.resId = emoResIds[i];             // resId表示图片的id
      entry.characters = emoCharacters[i];    // characters表示这个表情图标对应的字符串
      items.add(entry);                       // 添加到items列表
    }
    // Example: 23 entries with pageSize 10 give ceil(2.3) = 3 pages of 10, 10 and 3; zero entries
    // give no pages.
    int maxPage = (int) Math.ceil(items.size() / (double) pageSize);   // 最大页数，用Math.ceil方法向上取整
    for (int i = 0; i < maxPage; i++) {
      pages.add(buildPage(i));
    }
  }

  /**
   * Returns the live list, not a copy; the next load clears and refills it in place.
   */
  public List<List<EmojiEntry>> getPages() {    //返回页列表.
    return pages;
  }

  /**
   * 首先根据参数计算start和end，再创建一个新的表情列表list，
   * 再往里面添加items根据start和end截取的子列表，最后返回这个list
   *
   * page表示页数，根据page来截取表情列表，返回的是这一页的表情列表
   */
  private List<EmojiEntry> buildPage(int page) {
    int start = page * pageSize;                  // 开始的位置，等于页数*一页中表情的数目
    int end = start + pageSize;                   // 结束的位置
    // Clamps the last page: for page 2 of 23 items, start 20 and end 30 becomes 23.
    end = (end > items.size()) ? items.size() : end;
    List<EmojiEntry> list = new ArrayList<EmojiEntry>();    // 创建一个新的表情列表
    // subList is only a view of items, so copying it keeps each page intact when items is cleared
    // by the next load.
    list.addAll(items.subList(start, end));                 // 向表情列表添加items并且截取
    return list;                                  // 返回这个截取的列表
  }

}
