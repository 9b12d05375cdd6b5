#!/usr/bin/env python3
"""Stand-in for the Twitter and Facebook services, which cannot be had here.

It serves on loopback the few OAuth and posting endpoints that twitter4j and facebook4j call,
hands out tokens, and records what is posted (printed, and listed at GET /posts). Photos are
saved into the folder given as the second argument.

    python3 stubs/sns_standin.py PORT FOLDER

Twitter (OAuth 1.0a): POST /oauth/request_token, GET /oauth/authorize, POST /oauth/access_token,
POST /1.1/statuses/update.json.  Facebook: GET /dialog/oauth, GET /oauth/access_token,
POST /me/photos, POST /me/feed.  A token or verifier that was not handed out is refused (401).
"""
import email.parser
import json
import os
import secrets
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

request_tokens = {}   # twitter request token -> [callback, verifier]
access_tokens = set()
codes = set()         # facebook codes handed out by the dialog
posts = []


def oauth_params(header):
    """The oauth_* values of an 'Authorization: OAuth k="v", ...' header."""
    params = {}
    for part in (header or '').replace('OAuth ', '', 1).split(','):
        if '=' in part:
            key, value = part.strip().split('=', 1)
            params[key] = urllib.parse.unquote(value.strip('"'))
    return params


class Handler(BaseHTTPRequestHandler):

    def send(self, status, body, content_type='application/json', headers=()):
        data = body.encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        for key, value in headers:
            self.send_header(key, value)
        self.end_headers()
        self.wfile.write(data)

    def refuse(self):
        self.send(401, '{"error": {"message": "refused", "code": 190}, "errors": [{"code": 89, "message": "refused"}]}')

    def form(self):
        """Query and body fields, and the uploaded files of a multipart body."""
        url = urllib.parse.urlparse(self.path)
        fields = dict(urllib.parse.parse_qsl(url.query))
        files = {}
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        content_type = self.headers.get('Content-Type', '')
        if content_type.startswith('multipart/'):
            message = email.parser.BytesParser().parsebytes(b'Content-Type: ' + content_type.encode() + b'\r\n\r\n' + body)
            for part in message.get_payload():
                name = part.get_param('name', header='content-disposition')
                if part.get_filename():
                    files[name] = part.get_payload(decode=True)
                else:
                    fields[name] = part.get_payload(decode=True).decode('utf-8')
        else:
            fields.update(urllib.parse.parse_qsl(body.decode('utf-8')))
        return url.path, fields, files

    def facebook_token(self, fields):
        token = fields.get('access_token') or self.headers.get('Authorization', '').split(' ')[-1]
        return token in access_tokens

    def record(self, post):
        posts.append(post)
        print('posted', json.dumps(post), flush=True)

    def do_GET(self):
        path, fields, _ = self.form()
        if path == '/posts':
            self.send(200, json.dumps(posts))
        elif path == '/oauth/authorize' and fields.get('oauth_token') in request_tokens:
            callback, verifier = request_tokens[fields['oauth_token']]
            link = '%s?oauth_token=%s&oauth_verifier=%s' % (callback, fields['oauth_token'], verifier)
            self.send(200, '<a href="%s">Authorize</a>' % link, 'text/html')
        elif path == '/dialog/oauth':
            code = secrets.token_hex(8)
            codes.add(code)
            self.send(200, '<a href="%s?code=%s">Allow</a>' % (fields['redirect_uri'], code), 'text/html')
        elif path == '/oauth/access_token' and fields.get('code') in codes:
            codes.discard(fields['code'])
            token = secrets.token_hex(8)
            access_tokens.add(token)
            self.send(200, json.dumps({'access_token': token, 'token_type': 'bearer', 'expires_in': 5183944}),
                      headers=[('facebook-api-version', 'v2.8')])
        else:
            self.refuse()

    def do_POST(self):
        path, fields, files = self.form()
        oauth = dict(fields, **oauth_params(self.headers.get('Authorization')))
        if path == '/oauth/request_token':
            token = secrets.token_hex(8)
            request_tokens[token] = [oauth.get('oauth_callback'), secrets.token_hex(4)]
            self.send(200, 'oauth_token=%s&oauth_token_secret=%s&oauth_callback_confirmed=true' % (token, secrets.token_hex(8)), 'text/plain')
        elif path == '/oauth/access_token' and request_tokens.get(oauth.get('oauth_token'), [None, None])[1] == oauth.get('oauth_verifier'):
            del request_tokens[oauth['oauth_token']]
            token = '1-' + secrets.token_hex(8)
            access_tokens.add(token)
            self.send(200, 'oauth_token=%s&oauth_token_secret=%s&user_id=1&screen_name=stand_in' % (token, secrets.token_hex(8)), 'text/plain')
        elif path.endswith('/statuses/update.json') and oauth.get('oauth_token') in access_tokens:
            self.record({'service': 'twitter', 'text': fields.get('status')})
            self.send(200, json.dumps({'id': len(posts), 'text': fields.get('status'), 'created_at': 'Tue Dec 15 17:00:00 +0000 2026',
                                       'user': {'id': 1, 'screen_name': 'stand_in'}}))
        elif path.endswith('/me/photos') and self.facebook_token(fields):
            photo = os.path.join(sys.argv[2], 'photo-%d.png' % len(posts))
            with open(photo, 'wb') as out:
                out.write(files.get('source', b''))
            self.record({'service': 'facebook', 'message': fields.get('message'), 'photo': photo})
            self.send(200, json.dumps({'id': str(len(posts))}))
        elif path.endswith('/me/feed') and self.facebook_token(fields):
            self.record({'service': 'facebook', 'message': fields.get('message')})
            self.send(200, json.dumps({'id': str(len(posts))}))
        else:
            self.refuse()

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
