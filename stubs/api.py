#!/usr/bin/env python3
# Stand-in for the anime web API: GET /title?id=N and /title/updates from a JSON file. Arg: port
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

port = int(sys.argv[1])
titles = json.load(open(sys.path[0] + "/titles.json", encoding="utf-8"))
answers = {"/title/updates": {"list": titles}} | {f"/title?id={t['id']}": t for t in titles}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path not in answers:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(answers[self.path]).encode())


server = HTTPServer(("127.0.0.1", port), Handler)
print("ready", flush=True)
server.serve_forever()
