/*
 * Registers handlers for uploads, the office viewer, media info, downloads and file-type icons,
 * all working over the model's Files list. An upload gets a code from nextId("up") and a
 * cleaned-up file name. The /files/ prefix serves a record's bytes with a MIME type chosen by file
 * extension. Seeded files get bytes generated from their Kind: a checkered image, silent MP3
 * frames, an MP4 header with ftyp, free and mdat boxes, a one-page PDF, or a zip holding a note.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubserver.Model.FileRec;

/** Uploads, the office viewer, video media info, file downloads and file-type icons. */
final class FileApi extends Api {
    FileApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.on("/CoEduMobile/file/upload", r -> {
            StubServer.Part part = null;
            for (StubServer.Part p : r.files) if (part == null || "fileData".equals(p.name)) part = p;
            if (part == null || part.data.length == 0) return fail(400, "没有上传文件");
            return ok(uploaded(store(part.fileName, part.data)));
        });
        srv.on("/CoEduMobile/file/uploadstream", r -> {
            if (empty(r.p("fileName"))) return fail(400, "缺少文件名");
            return ok(uploaded(store(r.p("fileName"), r.p("input").getBytes(StandardCharsets.UTF_8))));
        });
        srv.on("/OnlineEditor/api/editor/initget", r -> {
            FileRec f = m().file(r.p("fileCode"));
            if (f == null) {
                for (FileRec x : m().Files) if (x.FileName.equals(r.p("fileName"))) f = x;
            }
            if (f == null) return fail(404, "文件不存在");
            return ok(map("Uri", base() + "/OnlineEditor/view?fileCode=" + f.FileCode, "ID", f.FileCode, "UserId", r.p("userId")));
        });
        srv.on("/OnlineEditor/view", r -> {
            FileRec f = m().file(r.p("fileCode"));
            if (f == null) return page("文件不存在", "");
            String url = fileUrl(f);
            String body = f.FileName.toLowerCase(Locale.ROOT).endsWith(".pdf")
                    ? "<embed src=\"" + url + "\" type=\"application/pdf\" width=\"100%\" height=\"600\">" : "";
            return page(f.FileName, body + "<p><a href=\"" + url + "\">" + esc(f.FileName) + "</a> (" + f.Bytes.length + " B)</p>");
        });
        srv.on("/EN/api/Tencent/GetTecentMediaInfo", r -> {
            FileRec f = null;
            for (Model.Media md : m().Media) if (md.ResourceId.equals(r.p("fileId"))) f = m().file(md.FileCode);
            List<Object> set = new ArrayList<>();
            if (f != null) {
                List<Object> transcodes = new ArrayList<>();
                transcodes.add(map("Url", fileUrl(f), "Definition", 10, "Size", f.Bytes.length));
                set.add(map("FileId", r.p("fileId"), "TranscodeInfo", map("TranscodeSet", transcodes)));
            }
            String data = StubServer.GSON.toJson(map("MediaInfoSet", set));
            int code = f == null ? 404 : 200;
            return map("Code", code, "Message", f == null ? "媒体不存在" : "SUCCESS", "Data", data, "data", data);
        });
        srv.onPrefix("/files/", r -> {
            String code = r.tail.contains("/") ? r.tail.substring(0, r.tail.indexOf('/')) : r.tail;
            FileRec f = m().file(code);
            if (f == null) return new StubServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new StubServer.Raw(200, mime(f.FileName), f.Bytes);
        });
        srv.onPrefix("/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/",
                r -> new StubServer.Raw(200, "image/gif", image(r.tail, 16, "gif")));
    }

    private FileRec store(String name, byte[] data) {
        FileRec f = new FileRec();
        f.FileCode = m().nextId("up");
        String n = name == null ? "" : name.replaceAll(".*[/\\\\]", "").replaceAll("[^\\w.\\-]", "_");
        f.FileName = n.isEmpty() ? "file.bin" : n;
        f.Kind = "upload";
        f.Bytes = data;
        m().Files.add(f);
        return f;
    }

    /** UploadModel. */
    private Object uploaded(FileRec f) {
        return map("FileName", f.FileName, "FileCode", f.FileCode, "FilePath", fileUrl(f));
    }

    static String mime(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.substring(n.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            case "apk": return "application/vnd.android.package-archive";
            case "html": return "text/html; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** The bytes of a seeded file, made from its Kind. */
    static byte[] makeBytes(FileRec f) {
        try {
            String kind = f.Kind == null ? "text" : f.Kind;
            switch (kind) {
                case "png": case "gif": return image(f.FileName, 64, kind);
                case "mp3": return mp3();
                case "mp4": return mp4();
                case "pdf": return pdf(f.Text == null ? f.FileName : f.Text);
                case "apk": return apk(f);
                default: return (f.Text == null ? "" : f.Text).getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A square image whose colour comes from the name. */
    static byte[] image(String seed, int size, String format) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((seed.hashCode() & 0xFFFF) / 65535f, 0.6f, 0.9f);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) img.setRGB(x, y, (x + y) % 8 < 4 ? c.getRGB() : c.darker().getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Half a second of silence: 20 MPEG-1 Layer III frames, 32 kbit/s, 44.1 kHz, mono. */
    private static byte[] mp3() {
        byte[] out = new byte[20 * 104];
        for (int i = 0; i < 20; i++) {
            out[i * 104] = (byte) 0xFF;
            out[i * 104 + 1] = (byte) 0xFB;
            out[i * 104 + 2] = (byte) 0x10;
            out[i * 104 + 3] = (byte) 0xC4;
        }
        return out;
    }

    /** An ISO base-media file header (ftyp, free, empty mdat). */
    private static byte[] mp4() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "free", new byte[0]);
        box(out, "mdat", new byte[0]);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        int size = 8 + body.length;
        out.write(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size});
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
    }

    /** A one-page PDF showing the (ASCII) text. */
    private static byte[] pdf(String text) {
        String t = text.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 60 760 Td (" + t + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An APK placeholder: a zip holding a note. */
    private static byte[] apk(FileRec f) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Placeholder package " + f.FileName + (f.Text == null ? "" : "\n" + f.Text)).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
