package com.cytavel.codelessubt;

public final class R {
/**
 * Ids used as view tag keys; the values must match the ids in the app's resource table.
 */
public static final class id {
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131362588;
    public static final int sensors_analytics_tag_view_properties = 2131362589;
    public static final int ubt_tag_fragment_name = 2131362901;
    public static final int ubt_tag_fragment_obj = 2131362902;
    public static final int ubt_tag_page_click_ignore = 2131362903;
    public static final int ubt_tag_view_content = 2131362904;
    public static final int ubt_tag_view_id_name = 2131362905;
    public static final int ubt_tag_view_ignore = 2131362906;
}

/**
 * Same value as com.cytavel.authtype.R.string.app_name, so both refer to one resource.
 */
public static final class string {
    public static final int app_name = 2131755038;
}
}
