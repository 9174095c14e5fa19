/*
 * Supplies an icon drawable id for a file type string from a fixed table. The constructor fills a
 * HashMap whose keys are lowercase extensions without a leading dot. getIconByType looks the
 * string up and falls back to mimetypes_other_files for anything absent. Some extensions get their
 * own icon, while others share a category icon such as mimetypes_music_files or
 * mimetypes_compressed_files.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.R;

import java.util.HashMap;

public class ResourceManagerImpl implements ResourceManager {

    /**
     * Filled only by the constructor; getIconByType only reads it.
     */
    private HashMap<String, Integer> iconsType = new HashMap<>();

    /**
     * Every key is put once. Putting an existing key again would silently replace its earlier
     * icon, so check a new entry against the whole table.
     */
    public ResourceManagerImpl() {
        iconsType.put("deb", R.drawable.icon_core);
        iconsType.put("exe", R.drawable.mimetypes_exe);
        iconsType.put("html", R.drawable.mimetypes_htm);
        iconsType.put("htm", R.drawable.mimetypes_htm);
        iconsType.put("php", R.drawable.mimetypes_php);
        iconsType.put("rt", R.drawable.icon_document);
        iconsType.put("rb", R.drawable.icon_ruby);

        // Audio: flac, mp3, m4a and aif have their own icons, while aac, ac3, ape and ram share
        // the music icon.
        iconsType.put("aac", R.drawable.mimetypes_music_files);
        iconsType.put("aac2", R.drawable.mimetypes_music_files);
        iconsType.put("ac3", R.drawable.mimetypes_music_files);
        iconsType.put("ape", R.drawable.mimetypes_music_files);
        iconsType.put("flac", R.drawable.mimetypes_flac);
        iconsType.put("mp3", R.drawable.mimetypes_mp3);
        iconsType.put("ram", R.drawable.mimetypes_music_files);
        iconsType.put("m4a", R.drawable.mimetypes_m4a);
        iconsType.put("aif", R.drawable.mimetypes_aif);

        iconsType.put("app", R.drawable.mimetypes_app);
        iconsType.put("bat", R.drawable.mimetypes_bat);

        // aiff uses the shared music icon even though aif above has a dedicated one, so the two
        // spellings show different icons.
        iconsType.put("ai", R.drawable.mimetypes_ai);
        iconsType.put("aiff", R.drawable.mimetypes_music_files);


        // Video: avi, mov, mp4 and wmv have their own icons; 3gp, qt, rm, rmvb, rv and webm share
        // the movie icon.
        iconsType.put("avi", R.drawable.mimetypes_avi);

        iconsType.put("avi2", R.drawable.mimetypes_movie_files);
        iconsType.put("mov", R.drawable.mimetypes_mov);
        iconsType.put("mp4", R.drawable.mimetypes_mp4);
        iconsType.put("3gp", R.drawable.mimetypes_movie_files);
        iconsType.put("qt", R.drawable.mimetypes_movie_files);
        iconsType.put("rm", R.drawable.mimetypes_movie_files);
        iconsType.put("rmvb", R.drawable.mimetypes_movie_files);
        iconsType.put("rv", R.drawable.mimetypes_movie_files);
        iconsType.put("webm", R.drawable.mimetypes_movie_files);
        iconsType.put("wmv", R.drawable.mimetypes_wmv);

        iconsType.put("bz2", R.drawable.mimetypes_bz2);

        // Archives: rar, tar and zip get their own icons, and bzip, gzip, rpm, tgz and gz get the
        // shared compressed icon. chm, listed among them, maps to the text icon.
        iconsType.put("raw", R.drawable.mimetypes_raw);
        iconsType.put("bzip", R.drawable.mimetypes_compressed_files);
        iconsType.put("chm", R.drawable.mimetypes_text_files);
        iconsType.put("gzip", R.drawable.mimetypes_compressed_files);
        iconsType.put("rar", R.drawable.mimetypes_rar);
        iconsType.put("rpm", R.drawable.mimetypes_compressed_files);
        iconsType.put("tar", R.drawable.mimetypes_tar);
        iconsType.put("tgz", R.drawable.mimetypes_compressed_files);
        iconsType.put("gz", R.drawable.mimetypes_compressed_files);
        iconsType.put("zip", R.drawable.mimetypes_zip);


        // Documents and executables mostly get their own icons; sxw uses the shared text icon.
        iconsType.put("doc", R.drawable.mimetypes_doc);
        iconsType.put("pgs", R.drawable.mimetypes_pgs);
        iconsType.put("img", R.drawable.mimetypes_img);
        iconsType.put("iso", R.drawable.mimetypes_iso);
        iconsType.put("js", R.drawable.mimetypes_js);
        iconsType.put("key", R.drawable.mimetypes_key);
        iconsType.put("odt", R.drawable.mimetypes_odt);
        iconsType.put("ods", R.drawable.mimetypes_ods);
        iconsType.put("pdf", R.drawable.mimetypes_pdf);
        iconsType.put("ppt", R.drawable.mimetypes_ppt);
        iconsType.put("com", R.drawable.mimetypes_com);
        iconsType.put("rtf", R.drawable.mimetypes_rtf);
        iconsType.put("sh", R.drawable.mimetypes_sh);
        iconsType.put("sxw", R.drawable.mimetypes_text_files);
        iconsType.put("txt", R.drawable.mimetypes_txt);
        iconsType.put("txt2", R.drawable.mimetypes_text_files);
        iconsType.put("xls", R.drawable.mimetypes_xls);
        iconsType.put("xml", R.drawable.mimetypes_xml);
        iconsType.put("eps", R.drawable.mimetypes_eps);
        iconsType.put("dll", R.drawable.mimetypes_dll);
        iconsType.put("dmg", R.drawable.mimetypes_dmg);


        iconsType.put("psd", R.drawable.mimetypes_psd);
        iconsType.put("svg", R.drawable.mimetypes_image_files);

        // The font files fon and ttf map to the text icon.
        iconsType.put("css", R.drawable.mimetypes_css);
        iconsType.put("csv", R.drawable.mimetypes_csv);
        iconsType.put("fon", R.drawable.mimetypes_text_files);
        iconsType.put("ttf", R.drawable.mimetypes_text_files);

        // jpg and jpeg share one icon; svg above and dib below use the generic image icon.
        iconsType.put("jpg", R.drawable.mimetypes_jpg);
        iconsType.put("jpeg", R.drawable.mimetypes_jpg);
        iconsType.put("tif", R.drawable.mimetypes_tif);
        iconsType.put("gif", R.drawable.mimetypes_gif);
        iconsType.put("png", R.drawable.mimetypes_png);
        iconsType.put("bmp", R.drawable.mimetypes_bmp);
        iconsType.put("cdr", R.drawable.mimetypes_cdr);

        iconsType.put("wav", R.drawable.mimetypes_wav);
        iconsType.put("wma", R.drawable.mimetypes_wma);
        iconsType.put("dib", R.drawable.mimetypes_image_files);
        // These use category icons (text, spreadsheet, presentation) rather than the doc, xls and
        // ppt icons above.
        iconsType.put("docx", R.drawable.mimetypes_text_files);
        iconsType.put("xlsx", R.drawable.mimetypes_spreadsheet_files);
        iconsType.put("pptx", R.drawable.mimetypes_presentation_files);
        iconsType.put("ogg", R.drawable.mimetypes_music_files);
        iconsType.put("mid", R.drawable.mimetypes_music_files);
        iconsType.put("midi", R.drawable.mimetypes_music_files);

        // mdb and mdbx map to the same icon the fallback returns, so removing them would not
        // change their result.
        iconsType.put("mdb", R.drawable.mimetypes_other_files);
        iconsType.put("mdf", R.drawable.mimetypes_mdf);
        iconsType.put("mkv", R.drawable.mimetypes_mkv);
        iconsType.put("mpg", R.drawable.mimetypes_mpg);
        iconsType.put("nef", R.drawable.mimetypes_nef);
        iconsType.put("num", R.drawable.mimetypes_num);
        iconsType.put("mdbx", R.drawable.mimetypes_other_files);


    }

    /**
     * Matching is exact and case-sensitive: "pdf" finds its icon, but "PDF" or ".pdf" get
     * mimetypes_other_files. A null type also gets the fallback, since no null key is stored. The
     * containsKey check keeps get from returning null, which unboxing to int would turn into a
     * NullPointerException.
     */
    public int getIconByType(String type) {
        if (iconsType.containsKey(type)) {
            return iconsType.get(type);
        } else {
            return R.drawable.mimetypes_other_files;
        }
    }

}
