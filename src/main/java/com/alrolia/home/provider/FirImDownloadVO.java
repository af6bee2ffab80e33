/*
 * Maps a download-page JSON response into public fields named after its JSON keys, nested the way
 * the response nests them. Every class carries @Keep so shrinking leaves the reflective mapping
 * intact.
 */
package com.alrolia.home.provider;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class FirImDownloadVO {

    public AppVO app;
    public boolean auth;

    @Keep
    public static class AppVO {

        public boolean has_passwd;
        /**
         * short is a Java keyword, so the field takes another name and SerializedName maps it back
         * to the JSON key.
         */
        @SerializedName("short")
        public String shortX;
        public String download_domain;
        public String token;
        public String desc;
        public String type;
        public String web_template;
        public String system_prefer_storage_name;
        public ReleasesVO releases;
        public boolean download_token_can_expired;
        public boolean store_link_visible;
        public int wait_time;
        public boolean is_opened;
        public String name;
        public boolean is_ad_app;
        public boolean is_expired;
        public int genre_id;
        public boolean constraint;
        public boolean is_embedded_ad;
        public boolean in_short_list;
        public String id;
        public boolean is_embedded_caipiao;
        public String new_ad_tag;
        public boolean is_embedded_other;
        public String icon_url;
        /**
         * The element type is not declared, so Gson fills the list with its default maps, lists
         * and primitives.
         */
        public List<?> screenshots;

        @Keep
        public static class ReleasesVO {

            public MasterVO master;

            @Keep
            public static class MasterVO {

                /**
                 * created_at and fsize are read as int, so JSON values above 2147483647 make the
                 * parse throw.
                 */
                public int created_at;
                public String version;
                public String changelog;
                public String build;
                public boolean is_expired;
                /**
                 * Declared as Object, so any JSON here is kept as Gson's default type for it.
                 */
                public Object release_type;
                public boolean is_history;
                public String id;
                public int fsize;
                public boolean is_onlined;
            }
        }
    }
}
