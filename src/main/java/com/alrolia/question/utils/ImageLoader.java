/*
 * Loads images through Glide as Bitmaps, blocking the caller until each load ends, and adds SVG
 * support. The static block registers a decoder from InputStream to SVG and a transcoder from SVG
 * to Bitmap in the app's Glide registry. It also builds two option sets. A caller gets a
 * LoaderManager from createLoaderManager, calls load(url) to get an ImageLoader bound to its own
 * request, then calls getBitmap or loadBitmap. URLs ending in ".svg" are forced through the SVG
 * decode path, and all others use Glide's normal bitmap decoding.
 */
package com.alrolia.question.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片加载类，支持 svg 图片
 */
public class ImageLoader {

    /**
     * Same settings as defaultOptions, but the resource class is set to SVG, so Glide decodes with
     * SvgDecoder and reaches Bitmap through Svg2BitmapTranscoder.
     */
    private static final RequestOptions svgOptions;
    private static final RequestOptions defaultOptions;
    private RequestBuilder<Bitmap> requestBuilder;

    static {
        // Runs once, when the class is first used, so both components are in the registry before
        // any load this class starts.
        Registry registry = Glide.get(Utils.getApp()).getRegistry();
        registry.append(InputStream.class, SVG.class, new SvgDecoder());
        registry.register(SVG.class, Bitmap.class, new Svg2BitmapTranscoder());

        // 配置加载 svg 图片的 RequestOptions
        defaultOptions = new RequestOptions();
        svgOptions = new RequestOptions().apply(defaultOptions).decode(SVG.class);
    }

    /**
     * 创建 LoaderManager
     */
    public static LoaderManager createLoaderManager() {
        // A new manager on each call, bound to the application context rather than to any Activity
        // lifecycle.
        return new LoaderManager(Glide.with(Utils.getApp()));
    }

    /**
     * 获取原始大小的 Bitmap
     */
    public Bitmap getBitmap() {
        // Glide reads Target.SIZE_ORIGINAL as "use the source's own size".
        return loadBitmap(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * Instances are made only by LoaderManager.load.
     */
    private ImageLoader(RequestBuilder<Bitmap> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /**
     * 加载指定大小的 Bitmap
     */
    public Bitmap loadBitmap(int width, int height) {
        // Any non-positive side becomes the original-size marker. For example, (0, 300) becomes
        // (Target.SIZE_ORIGINAL, 300).
        try {
            if (width <= 0) width = Target.SIZE_ORIGINAL;
            if (height <= 0) height = Target.SIZE_ORIGINAL;
            // submit returns a future, and get() blocks the calling thread until the decoded
            // Bitmap or a failure arrives.
            return requestBuilder.submit(width, height).get();
        } catch (Throwable t) {
            // Throws the original throwable unchanged, checked or not; the return below is never
            // reached and only satisfies the compiler.
            rethrow(t);
            return null;
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception leaves loadBitmap without being
     * wrapped or declared; the RuntimeException return type is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        //noinspection unchecked
        throw (T) t;
    }

    /**
     * {@link LoaderManager} 加载器管理器
     */
    public static class LoaderManager {

        /**
         * Each load() works on its own copy of this builder, so a later load() changes neither the
         * url nor the options of earlier loaders.
         */
        private final RequestBuilder<Bitmap> requestBuilder;

        private LoaderManager(RequestManager requestManager) {
            requestBuilder = requestManager.asBitmap();
        }

        /**
         * 加载指定 url 的图片
         */
        public ImageLoader load(String url) {
            // The check is only a case-sensitive suffix test: "icon.svg" takes the SVG path, while
            // "icon.SVG" or "icon.svg?v=2" take the default path; a null url throws
            // NullPointerException.
            if (url.endsWith(".svg")) {
                return new ImageLoader(requestBuilder.clone().apply(svgOptions).load(url));
            } else {
                return new ImageLoader(requestBuilder.clone().apply(defaultOptions).load(url));
            }
        }

    }

    /**
     * {@link SVG} 解析器
     */
    private static class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

        /**
         * Parses the whole stream. When Glide passes SIZE_ORIGINAL, a side is negative, so the
         * document keeps its own size. A parse failure becomes an IOException, which Glide treats
         * as a failed decode.
         */
        @Override
        public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
            try {
                SVG svg = SVG.getFromInputStream(source);
                if (width > 0 && height > 0) {
                    //noinspection SuspiciousNameCombination
                    svg.setDocumentWidth(height);
                    svg.setDocumentHeight(width);
                }
                return new SimpleResource<>(svg);
            } catch (SVGParseException ex) {
                throw new IOException(ex);
            }
        }

        /**
         * 永远返回 {@code true}
         */
        @Override
        public boolean handles(InputStream source, Options options) {
            // Accepts any stream without inspecting it, so a non-SVG body fails later in decode.
            return true;
        }

    }

    /**
     * SVG 图像代码转换器
     */
    private static class Svg2BitmapTranscoder implements ResourceTranscoder<SVG, Bitmap> {

        /**
         * Bitmap size comes from the document size truncated to int; if either side is zero or
         * less, both sides are taken from the viewBox instead. For example, a 0×0 document with a
         * 24×24 viewBox gives a 24×24 bitmap.
         */
        @Override
        public Resource<Bitmap> transcode(Resource<SVG> toTranscode, Options options) {
            SVG svg = toTranscode.get();

            // 创建并初始化空 Bitmap
            int width = (int) svg.getDocumentWidth();
            int height = (int) svg.getDocumentHeight();
            if (width <= 0 || height <= 0) {
                RectF rect = svg.getDocumentViewBox();
                width = (int) rect.width();
                height = (int) rect.height();
            }
            // ARGB_8888 uses 4 bytes per pixel, and a side that is still 0 here makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // 将 SVG 渲染到 Bitmap 上
            svg.renderToCanvas(new Canvas(bitmap));

            // 返回 Resource<Bitmap>
            return new SimpleResource<>(bitmap);
        }
    }

}
