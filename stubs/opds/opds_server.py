#!/usr/bin/env python3
"""OPDS stand-in: a small OPDS 1.2 catalogue server for the app's tests and tries (calibre-server's
feeds, the served package that was tried, give navigation links without a rel and a search link
that is a bare Atom template, which the app's OPDS client does not follow).

It serves the folder ROOT as Atom feeds built on each request from what the folder holds:
  /opds[/PATH][?page=N]  the folder PATH: a navigation entry (rel "subsection") per subfolder and an
                         acquisition entry (rel "http://opds-spec.org/acquisition") per file, PAGE
                         entries a page, with a rel "next"/"previous" link between pages; every
                         feed links the OpenSearch description (rel "search")
  /opensearch.xml        the OpenSearch description, whose template is /search?q={searchTerms}
  /search?q=TERMS        an acquisition feed of the files under ROOT whose names hold TERMS
  /files/PATH            the file's bytes
With --user and --password every request needs that HTTP basic authentication (else 401).

  python3 stubs/opds/opds_server.py ROOT [--port N] [--page-size N] [--user U --password P]
prints "PORT <n>" once it listens (port 0: a free one) and serves until killed.
"""
import argparse
import base64
import os
import sys
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit
from xml.sax.saxutils import escape, quoteattr

FEED_TYPE = "application/atom+xml;profile=opds-catalog"
TYPES = {".cbz": "application/vnd.comicbook+zip", ".zip": "application/zip", ".cbr": "application/vnd.comicbook-rar",
         ".pdf": "application/pdf", ".epub": "application/epub+zip", ".7z": "application/x-7z-compressed"}


def now():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


def link(rel, href, type_):
    return "  <link rel=%s href=%s type=%s/>\n" % (quoteattr(rel), quoteattr(href), quoteattr(type_))


def feed(feed_id, title, entries, links):
    out = ['<?xml version="1.0" encoding="utf-8"?>\n<feed xmlns="http://www.w3.org/2005/Atom">\n',
           "  <id>%s</id>\n  <title>%s</title>\n  <updated>%s</updated>\n" % (escape(feed_id), escape(title), now()),
           link("search", "/opensearch.xml", "application/opensearchdescription+xml")]
    out += [link(rel, href, FEED_TYPE) for rel, href in links]
    for entry_id, entry_title, summary, entry_links in entries:
        out.append("  <entry>\n    <id>%s</id>\n    <title>%s</title>\n    <updated>%s</updated>\n" % (escape(entry_id), escape(entry_title), now()))
        if summary:
            out.append("    <summary>%s</summary>\n" % escape(summary))
        out += ["  " + link(rel, href, type_) for rel, href, type_ in entry_links]
        out.append("  </entry>\n")
    out.append("</feed>\n")
    return "".join(out).encode("utf-8")


def file_entry(root, path):
    name = os.path.basename(path)
    type_ = TYPES.get(os.path.splitext(name)[1].lower(), "application/octet-stream")
    size = os.path.getsize(os.path.join(root, path))
    return ("urn:standin:" + path, os.path.splitext(name)[0], "%d bytes" % size,
            [("http://opds-spec.org/acquisition", "/files/" + quote(path), type_)])


class Handler(BaseHTTPRequestHandler):
    root = "."
    page_size = 20
    auth = None

    def log_message(self, *args):
        pass

    def send(self, status, body, type_):
        self.send_response(status)
        self.send_header("Content-Type", type_)
        self.send_header("Content-Length", str(len(body)))
        if status == 401:
            self.send_header("WWW-Authenticate", 'Basic realm="opds"')
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if self.auth and self.headers.get("Authorization") != self.auth:
            return self.send(401, b"unauthorized", "text/plain")
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        path = unquote(url.path)
        if path == "/opds" or path.startswith("/opds/"):
            return self.folder(path[len("/opds"):].strip("/"), int(query.get("page", ["1"])[0]))
        if path == "/opensearch.xml":
            body = ('<?xml version="1.0" encoding="utf-8"?>\n'
                    '<OpenSearchDescription xmlns="http://a9.com/-/spec/opensearch/1.1/">\n'
                    '  <ShortName>OPDS stand-in</ShortName>\n'
                    '  <Url type="%s" template="/search?q={searchTerms}"/>\n'
                    '</OpenSearchDescription>\n' % FEED_TYPE).encode("utf-8")
            return self.send(200, body, "application/opensearchdescription+xml")
        if path == "/search":
            terms = query.get("q", [""])[0].lower()
            found = []
            for folder, _, files in os.walk(self.root):
                for name in sorted(files):
                    if terms and terms in name.lower():
                        found.append(file_entry(self.root, os.path.relpath(os.path.join(folder, name), self.root)))
            return self.send(200, feed("urn:standin:search", "Search", found, []), FEED_TYPE)
        if path.startswith("/files/"):
            target = os.path.realpath(os.path.join(self.root, path[len("/files/"):]))
            if target.startswith(os.path.realpath(self.root) + os.sep) and os.path.isfile(target):
                with open(target, "rb") as f:
                    return self.send(200, f.read(), TYPES.get(os.path.splitext(target)[1].lower(), "application/octet-stream"))
        self.send(404, b"not found", "text/plain")

    def folder(self, rel, page):
        folder = os.path.join(self.root, rel)
        if not os.path.isdir(folder):
            return self.send(404, b"not found", "text/plain")
        entries = []
        for name in sorted(os.listdir(folder)):
            child = os.path.join(rel, name) if rel else name
            if os.path.isdir(os.path.join(folder, name)):
                entries.append(("urn:standin:" + child + "/", name, "",
                                [("subsection", "/opds/" + quote(child), FEED_TYPE + ";kind=navigation")]))
            else:
                entries.append(file_entry(self.root, child))
        here = "/opds/" + quote(rel) if rel else "/opds"
        links = [("self", "%s?page=%d" % (here, page))]
        if page > 1:
            links.append(("previous", "%s?page=%d" % (here, page - 1)))
        if page * self.page_size < len(entries):
            links.append(("next", "%s?page=%d" % (here, page + 1)))
        shown = entries[(page - 1) * self.page_size:page * self.page_size]
        self.send(200, feed("urn:standin:" + rel + "/", rel or "Catalogue", shown, links), FEED_TYPE)


def main():
    parser = argparse.ArgumentParser(description="OPDS stand-in serving a folder")
    parser.add_argument("root")
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--page-size", type=int, default=20)
    parser.add_argument("--user")
    parser.add_argument("--password")
    args = parser.parse_args()
    Handler.root = args.root
    Handler.page_size = args.page_size
    if args.user is not None:
        token = base64.b64encode(("%s:%s" % (args.user, args.password or "")).encode("utf-8")).decode("ascii")
        Handler.auth = "Basic " + token
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    sys.exit(main())
