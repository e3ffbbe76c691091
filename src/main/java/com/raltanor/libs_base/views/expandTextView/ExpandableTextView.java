package com.raltanor.libs_base.views.expandTextView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A text view that shows at most {@link #getMLimitLines()} lines until it is expanded (by a tap
 * on its text or by {@link #setCurrStatus}), and makes the web addresses and the topics
 * ({@code <topic id="ID">#title#</topic>}) in its content clickable.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        /**
         * @param content     the address of a link, or the title of a topic
         * @param selfContent the id of a topic; null for a link
         */
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnGetLineCountListener {
        /** The number of lines of the full content, and whether it has more than the limit. */
        void onGetLineCount(int lineCount, boolean canExpand);
    }

    private static final Pattern TOPIC = Pattern.compile("<topic id=\"([^\"]*)\">(.*?)</topic>", Pattern.DOTALL);
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final int LINK_COLOR = Color.parseColor("#5A7CC2");

    private int mLimitLines = 3;
    private StatusType currStatus = StatusType.STATUS_CONTRACT;
    private boolean canExpand = false;
    private OnLinkClickListener linkClickListener;
    private OnGetLineCountListener lineCountListener;
    private boolean linkClicked = false;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        // A tap on the text (not on a link) expands or folds it when it has more lines than the
        // limit. A listener set by the caller replaces this.
        setOnClickListener(v -> {
            if (linkClicked) {
                linkClicked = false;
                return;
            }
            if (canExpand) {
                setCurrStatus(currStatus == StatusType.STATUS_EXPAND
                        ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
            }
        });
    }

    public int getMLimitLines() {
        return mLimitLines;
    }

    public void setMLimitLines(int limitLines) {
        mLimitLines = limitLines;
        applyStatus();
    }

    public StatusType getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(StatusType status) {
        currStatus = status;
        applyStatus();
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    /** The two-value form: the kind and the content of the clicked text. */
    public void setLinkClickListener(Function2<? super LinkType, ? super String, Unit> listener) {
        linkClickListener = listener == null ? null : (type, content, self) -> listener.invoke(type, content);
    }

    public void setOnGetLineCountListener(OnGetLineCountListener listener) {
        lineCountListener = listener;
    }

    /** The one-value form: the number of lines of the full content. */
    public void setOnGetLineCountListener(Function1<? super Integer, Unit> listener) {
        lineCountListener = listener == null ? null : (count, expand) -> listener.invoke(count);
    }

    /**
     * Shows content with its topics and links made clickable, then, once laid out, reports the
     * line count and folds it to the limit unless it is expanded.
     */
    public void setContent(String content) {
        setText(buildContent(content == null ? "" : content));
        post(() -> {
            if (getLayout() == null) return;
            // The full height is measured with no line limit.
            int lineCount = getLayout().getLineCount();
            if (getMaxLines() != Integer.MAX_VALUE) {
                setMaxLines(Integer.MAX_VALUE);
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (getLayout() != null) lineCount = getLayout().getLineCount();
            }
            canExpand = lineCount > mLimitLines;
            applyStatus();
            if (lineCountListener != null) lineCountListener.onGetLineCount(lineCount, canExpand);
        });
    }

    private void applyStatus() {
        if (currStatus == StatusType.STATUS_EXPAND) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(mLimitLines);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    private CharSequence buildContent(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher topic = TOPIC.matcher(content);
        int last = 0;
        while (topic.find()) {
            appendWithLinks(builder, content.substring(last, topic.start()));
            String id = topic.group(1);
            String title = topic.group(2);
            int start = builder.length();
            builder.append(title);
            builder.setSpan(new LinkSpan(LinkType.TOPIC_TYPE, title, id), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = topic.end();
        }
        appendWithLinks(builder, content.substring(last));
        return builder;
    }

    private void appendWithLinks(SpannableStringBuilder builder, String text) {
        int offset = builder.length();
        builder.append(text);
        Matcher url = URL.matcher(text);
        while (url.find()) {
            builder.setSpan(new LinkSpan(LinkType.LINK_TYPE, url.group(), null),
                    offset + url.start(), offset + url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private class LinkSpan extends ClickableSpan {
        private final LinkType type;
        private final String content;
        private final String selfContent;

        LinkSpan(LinkType type, String content, String selfContent) {
            this.type = type;
            this.content = content;
            this.selfContent = selfContent;
        }

        @Override
        public void onClick(@NonNull View widget) {
            linkClicked = true;
            if (linkClickListener != null) linkClickListener.onLinkClickListener(type, content, selfContent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
