/*
 * Html.TagHandler that turns member and links elements in feed HTML into clickable spans. On an
 * opening tag it reads the element's attributes through SpanAttributeReader and leaves a
 * zero-length marker object (MemberBean or LinkBean) at the current end of the output. On the
 * closing tag it finds the latest marker of that kind, removes it, and spans the text between the
 * two points with a ColoredMemberClickSpan or ColoredLinkClickSpan. Those spans hold a reference
 * back to this handler, and the link span reads linkColor from it. Opening and closing calls must
 * therefore come in matching pairs from one Html.fromHtml parse.
 */
package app.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Map;

import org.xml.sax.XMLReader;

public class ColoredMemberTagHandler implements Html.TagHandler {

    private static final String TAG_MEMBER = "member";
    public static final String ATTR_ID = "id";
    public static final String TAG_LINKS = "links";
    public static final String ATTR_URL = "url";

    /**
     * Read by ColoredLinkClickSpan at draw time; member spans use a fixed color resource instead.
     */
    final int linkColor;

    public ColoredMemberTagHandler(int linkColor) {
        this.linkColor = linkColor;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are compared after lowercasing, so MEMBER and Member also match; any other tag
        // is ignored here and left to Html's default handling.
        if (tag.toLowerCase().equals(TAG_MEMBER)) {
            if (opening) {
                // opening tag
                Map<String, String> attributes = SpanAttributeReader.getAttributes(tag, output, xmlReader);
                String id = attributes.get(ATTR_ID);
                // SPAN_MARK_MARK keeps the zero-length marker's start where the element began
                // while the element's text is appended after it, which gives closeMember its start
                // offset.
                output.setSpan(new MemberBean(id), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            } else {
                // closing tag
                closeMember(tag, output, xmlReader);
            }
        }else if (tag.toLowerCase().equals(TAG_LINKS)) {
            if (opening) {
                // opening tag
                Map<String, String> attributes = SpanAttributeReader.getAttributes(tag, output, xmlReader);
                String url = attributes.get(ATTR_URL);
                output.setSpan(new LinkBean(url), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            } else {
                // closing tag
                closeLink(tag, output, xmlReader);
            }
        }
    }

    /**
     * Returns the last span of the kind that getSpans reports over the whole text, or null when
     * none is open.
     */
    private Object findLastSpan(Spanned text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    private void closeMember(String tag, Editable output, XMLReader xmlReader) {
        int len = output.length();

        Object marker = findLastSpan(output, MemberBean.class);
        // If no marker is open, marker is null, and the null check below keeps a span from being
        // added.
        int where = output.getSpanStart(marker);
        output.removeSpan(marker);

        // An element with no text (where == len) gets no span. For example, "@Ann" appended
        // between an opening at 10 and a closing at 14 is spanned over 10–14.
        if (where != len) {
            MemberBean member = (MemberBean) marker;
            // A missing or empty id leaves the text as plain, unclickable text.
            if(member != null && !TextUtils.isEmpty(member.mId)){
                output.setSpan(new ColoredMemberClickSpan(this, member), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void closeLink(String tag, Editable output, XMLReader xmlReader) {
        int len = output.length();

        Object marker = findLastSpan(output, LinkBean.class);
        int where = output.getSpanStart(marker);
        output.removeSpan(marker);

        if (where != len) {
            LinkBean member = (LinkBean) marker;
            if(member != null && !TextUtils.isEmpty(member.url)){
                output.setSpan(new ColoredLinkClickSpan(this, member), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Zero-length marker stored in the Editable between a links opening tag and its closing tag,
     * and then held by the click span for its url.
     */
    class LinkBean {
        String url;

        public LinkBean(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "LinkBean{" +
                    "url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Marker for an open member element; its mId later goes to the personal center screen.
     */
    class MemberBean {
        public String mId;

        public MemberBean(String mId) {
            this.mId = mId;
        }

        @Override
        public String toString() {
            return "Member{" +
                    ", mId='" + mId + '\'' +
                    '}';
        }
    }
}
