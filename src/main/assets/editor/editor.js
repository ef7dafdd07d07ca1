/* Commands of the note editor, called by RichEditorActivity through evaluateJavascript. */
var RE = (function () {
    var editor = document.getElementById('editor');
    var BLOCKS = ['p', 'h1', 'h2', 'h3', 'h4', 'h5', 'h6', 'blockquote', 'pre'];
    var saved = null;
    var codeView = false;

    // Keeps the last selection inside the editor, since taps on the app's buttons take the focus away.
    document.addEventListener('selectionchange', function () {
        var s = window.getSelection();
        if (s.rangeCount && editor.contains(s.getRangeAt(0).commonAncestorContainer)) {
            saved = s.getRangeAt(0).cloneRange();
        }
    });

    function restore() {
        editor.focus();
        var s = window.getSelection();
        if (!saved) {
            saved = document.createRange();
            saved.selectNodeContents(editor);
            saved.collapse(false);
        }
        s.removeAllRanges();
        s.addRange(saved);
        document.execCommand('styleWithCSS', false, true);
    }

    function insertHtml(html) {
        restore();
        document.execCommand('insertHTML', false, html);
    }

    function blocksIn(range) {
        var all = editor.querySelectorAll('p,div,li,blockquote,pre,h1,h2,h3,h4,h5,h6');
        var hit = [];
        for (var i = 0; i < all.length; i++) {
            if (range.intersectsNode(all[i])) hit.push(all[i]);
        }
        return hit;
    }

    function toggleCodeView() {
        if (codeView) {
            editor.innerHTML = editor.textContent;
        } else {
            editor.textContent = editor.innerHTML;
        }
        codeView = !codeView;
        editor.className = codeView ? 'code' : '';
        saved = null;
    }

    return {
        // A formatting action: a block tag, 'codeView', or a document.execCommand name with an optional value.
        exec: function (name, value) {
            if (name === 'codeView') {
                toggleCodeView();
                return;
            }
            restore();
            if (BLOCKS.indexOf(name) >= 0) {
                document.execCommand('formatBlock', false, '<' + name + '>');
            } else {
                document.execCommand(name, false, value === undefined ? null : value);
            }
        },
        setFontSize: function (px) {
            restore();
            var s = window.getSelection();
            if (s.isCollapsed) {
                // Nothing selected: open a sized span at the caret for the text typed next.
                var holder = document.createElement('span');
                holder.style.fontSize = px + 'px';
                holder.appendChild(document.createTextNode('\u200B'));
                var r = s.getRangeAt(0);
                r.insertNode(holder);
                r.setStart(holder.firstChild, 1);
                r.collapse(true);
                s.removeAllRanges();
                s.addRange(r);
                return;
            }
            // execCommand only knows sizes 1-7: mark with 7, then swap the marks for pixel sizes.
            document.execCommand('styleWithCSS', false, false);
            document.execCommand('fontSize', false, '7');
            var marks = editor.querySelectorAll('font[size="7"]');
            for (var i = 0; i < marks.length; i++) {
                var span = document.createElement('span');
                span.style.fontSize = px + 'px';
                while (marks[i].firstChild) span.appendChild(marks[i].firstChild);
                marks[i].parentNode.replaceChild(span, marks[i]);
            }
        },
        setLineHeight: function (value) {
            restore();
            var blocks = blocksIn(window.getSelection().getRangeAt(0));
            if (!blocks.length) {
                // Bare text straight in the editor: give it a paragraph first.
                document.execCommand('formatBlock', false, '<p>');
                blocks = blocksIn(window.getSelection().getRangeAt(0));
            }
            for (var i = 0; i < blocks.length; i++) blocks[i].style.lineHeight = value;
        },
        insertLink: function (url, text) {
            if (!/^[a-z][a-z0-9+.-]*:/i.test(url)) url = 'http://' + url;
            var a = document.createElement('a');
            a.href = url;
            a.textContent = text || url;
            insertHtml(a.outerHTML);
        },
        insertImage: function (src) {
            var img = document.createElement('img');
            img.src = src;
            insertHtml(img.outerHTML + '<br>');
        },
        insertTable: function (rows, cols) {
            var table = document.createElement('table');
            for (var r = 0; r < rows; r++) {
                var tr = table.insertRow(-1);
                for (var c = 0; c < cols; c++) tr.insertCell(-1).innerHTML = '<br>';
            }
            insertHtml(table.outerHTML + '<p><br></p>');
        },
        setHtml: function (html) {
            if (codeView) toggleCodeView();
            editor.innerHTML = html;
            saved = null;
        },
        getHtml: function () {
            return codeView ? editor.textContent : editor.innerHTML;
        }
    };
})();
