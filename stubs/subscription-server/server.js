// Stand-in for the subscription verification server (the licence check behind
// .../verificarSubscripcion), for local runs and tests. It always refuses: any POST answers
// 403 with {"valid":false,"error":"subscription not verified"}; UserSubscription.verify() reads only
// the status code and stops on anything but 200. Other methods answer 404. Plain Node, no packages.
// Start: node stubs/subscription-server/server.js --port 0   (prints "listening on http://127.0.0.1:N")
// --data FILE is accepted and ignored (the tests' LocalServer passes it to every stand-in).
'use strict';
const http = require('http');

const arg = (name, def) => {
  const i = process.argv.indexOf('--' + name);
  return i > 0 ? process.argv[i + 1] : def;
};

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    if (req.method !== 'POST') {
      res.writeHead(404, { 'Content-Type': 'application/json' });
      return res.end('{"error":"not found"}');
    }
    console.error('refused', req.url, body);
    res.writeHead(403, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify({ valid: false, error: 'subscription not verified' }));
  });
});

server.listen(Number(arg('port', process.env.PORT || 3002)), '127.0.0.1', () => {
  console.log('listening on http://127.0.0.1:' + server.address().port);
});
for (const sig of ['SIGINT', 'SIGTERM']) process.on(sig, () => process.exit(0));
