#!/usr/bin/env node
// Stand-in for the app's socket.io sync server (the real one, https://sync-server.example, cannot
// be had). Point the app at it with SocketManager.serverUrl = "http://127.0.0.1:<port>".
//
// It speaks socket.io v5 / Engine.IO v4 (npm socket.io 4.x), the protocol of the Java client
// io.socket:socket.io-client 2.1.0 that the app uses; allowEIO3 is not needed (that is only for
// socket.io 2.x clients, i.e. Java client 1.x).
//
// Start:  node stubs/sync-server/server.js [--port N] [--data FILE.json] [--auth-reply bool|status]
//         (port also from env SYNC_SERVER_PORT or PORT; default 3000; --port 0 picks a free one).
// It listens on 127.0.0.1 only and prints "sync-server listening on http://127.0.0.1:<port>" on
// stdout once ready. Logs go to stderr.
//
// Protocol (worked out from the app's callers: app/bita/sync/Sync.kt, DocumentStore.kt,
// TokenSuccessListener, AuthenticateHandler, AuthStateListener, SyncHandler, app/backup/*,
// Semaforo.kt, TeamMembersAdapter, MainActivity.signOut):
//   authenticate  token                     -> emits "authenticate" true (or false when refused);
//                                              also acks the same value when an ack is given.
//                                              Only "token-<uid>" (what the FirebaseAuth stand-in
//                                              issues) is accepted; the uid is taken from it.
//                                              With --auth-reply status the value is {status:bool}.
//   query         {collection, query, limit?, skip?, sort?}, ack
//                                           -> ack(array of the user's matching documents)
//   insert        {collection, data}, ack   -> upsert by data._id, stamps data.syncdate with the
//                                              server time, ack({OK:true}); then emits
//                                              "update" {collection, doc} to the user's other sockets
//   backup        collection, [docs], ack   -> upsert each like insert, ack(true)
//   publicar      json string (or object) with "id", ack -> kept in collection "publicar", ack({OK:true})
//   team/sendInvitation  email, descripcion, proyectoId, ack -> kept in collection "invitaciones",
//                                              ack({OK:true})
//   signout       (no payload) [, ack]      -> the socket forgets its user; ack({OK:true}) if asked
//   disconnect                              -> the socket forgets its user
// Requests other than authenticate from a socket with no user get query -> [], others -> {OK:false}.
'use strict';

const fs = require('fs');
const path = require('path');
const http = require('http');
const { Server } = require('socket.io');

// ---------------------------------------------------------------- options

function parseArgs(argv) {
  const opts = {
    port: process.env.SYNC_SERVER_PORT || process.env.PORT || 3000,
    data: null,
    authReply: 'bool',
  };
  for (let i = 0; i < argv.length; i++) {
    let arg = argv[i];
    let value = null;
    const eq = arg.indexOf('=');
    if (arg.startsWith('--') && eq > 0) {
      value = arg.slice(eq + 1);
      arg = arg.slice(0, eq);
    }
    const next = () => (value !== null ? value : argv[++i]);
    switch (arg) {
      case '--port': case '-p': opts.port = next(); break;
      case '--data': case '-d': opts.data = next(); break;
      case '--auth-reply': opts.authReply = next(); break;
      case '--help': case '-h':
        console.log('usage: node server.js [--port N] [--data FILE.json] [--auth-reply bool|status]');
        process.exit(0);
        break;
      default:
        console.error(`sync-server: unknown argument ${argv[i]}`);
        process.exit(2);
    }
  }
  const port = Number(opts.port);
  if (!Number.isInteger(port) || port < 0 || port > 65535) {
    console.error(`sync-server: bad port ${opts.port}`);
    process.exit(2);
  }
  opts.port = port;
  if (opts.authReply !== 'bool' && opts.authReply !== 'status') {
    console.error(`sync-server: --auth-reply must be bool or status, not ${opts.authReply}`);
    process.exit(2);
  }
  return opts;
}

const opts = parseArgs(process.argv.slice(2));

function log(...args) {
  console.error(`[sync-server ${new Date().toISOString()}]`, ...args);
}

// ---------------------------------------------------------------- store

// db[uid][collection][_id] = document
let db = Object.create(null);

if (opts.data && fs.existsSync(opts.data)) {
  const text = fs.readFileSync(opts.data, 'utf8');
  if (text.trim() !== '') db = Object.assign(Object.create(null), JSON.parse(text));
  log(`loaded ${opts.data}`);
}

let saveTimer = null;
function saveNow() {
  if (!opts.data) return;
  if (saveTimer) { clearTimeout(saveTimer); saveTimer = null; }
  const file = path.resolve(opts.data);
  const tmp = `${file}.tmp-${process.pid}`;
  fs.writeFileSync(tmp, JSON.stringify(db, null, 1));
  fs.renameSync(tmp, file);
}
function scheduleSave() {
  if (!opts.data || saveTimer) return;
  saveTimer = setTimeout(() => { saveTimer = null; saveNow(); }, 50);
}

function collectionOf(uid, name) {
  const user = db[uid] || (db[uid] = Object.create(null));
  return user[name] || (user[name] = Object.create(null));
}

function upsert(uid, collection, doc, idField = '_id') {
  const id = doc[idField];
  if (typeof id !== 'string' && typeof id !== 'number') throw new Error(`document without ${idField}`);
  if (idField === '_id') doc.syncdate = Date.now();
  collectionOf(uid, collection)[String(id)] = doc;
  scheduleSave();
  return doc;
}

// ---------------------------------------------------------------- queries (Mongo-like subset)

function getPath(doc, key) {
  let value = doc;
  for (const part of key.split('.')) {
    if (value === null || typeof value !== 'object') return undefined;
    value = value[part];
  }
  return value;
}

function isPlainObject(v) {
  return v !== null && typeof v === 'object' && !Array.isArray(v);
}

function deepEqual(a, b) {
  if (a === b) return true;
  if (typeof a !== typeof b || a === null || b === null || typeof a !== 'object') return false;
  if (Array.isArray(a) !== Array.isArray(b)) return false;
  const ka = Object.keys(a);
  const kb = Object.keys(b);
  if (ka.length !== kb.length) return false;
  return ka.every((k) => Object.prototype.hasOwnProperty.call(b, k) && deepEqual(a[k], b[k]));
}

function equalsValue(actual, expected) {
  if (expected === null) return actual === null || actual === undefined;
  if (Array.isArray(actual) && !Array.isArray(expected)) return actual.some((x) => deepEqual(x, expected));
  return deepEqual(actual, expected);
}

function comparable(a, b) {
  return (typeof a === 'number' && typeof b === 'number') || (typeof a === 'string' && typeof b === 'string');
}

const OPERATORS = {
  $eq: (a, b) => equalsValue(a, b),
  $ne: (a, b) => !equalsValue(a, b),
  $gt: (a, b) => comparable(a, b) && a > b,
  $gte: (a, b) => comparable(a, b) && a >= b,
  $lt: (a, b) => comparable(a, b) && a < b,
  $lte: (a, b) => comparable(a, b) && a <= b,
  $in: (a, b) => Array.isArray(b) && b.some((x) => equalsValue(a, x)),
  $nin: (a, b) => Array.isArray(b) && !b.some((x) => equalsValue(a, x)),
  $exists: (a, b) => (a !== undefined) === Boolean(b),
};

function matches(doc, query) {
  for (const key of Object.keys(query || {})) {
    const cond = query[key];
    const actual = getPath(doc, key);
    const ops = isPlainObject(cond) ? Object.keys(cond) : [];
    if (ops.length > 0 && ops.every((op) => op.startsWith('$'))) {
      for (const op of ops) {
        const fn = OPERATORS[op];
        if (!fn) throw new Error(`unsupported query operator ${op}`);
        if (!fn(actual, cond[op])) return false;
      }
    } else if (!equalsValue(actual, cond)) {
      return false;
    }
  }
  return true;
}

function compareForSort(a, b) {
  if (a === b) return 0;
  if (a === undefined || a === null) return -1;
  if (b === undefined || b === null) return 1;
  if (comparable(a, b)) return a < b ? -1 : 1;
  return String(a) < String(b) ? -1 : String(a) > String(b) ? 1 : 0;
}

function runQuery(uid, payload) {
  const col = (db[uid] && db[uid][String(payload.collection)]) || {};
  let docs = Object.values(col).filter((doc) => matches(doc, payload.query));
  const sort = isPlainObject(payload.sort) ? Object.entries(payload.sort) : [];
  if (sort.length > 0) {
    docs.sort((x, y) => {
      for (const [key, dir] of sort) {
        const c = compareForSort(getPath(x, key), getPath(y, key));
        if (c !== 0) return Number(dir) < 0 ? -c : c;
      }
      return 0;
    });
  }
  const skip = Number(payload.skip) > 0 ? Number(payload.skip) : 0;
  const limit = Number(payload.limit) > 0 ? Number(payload.limit) : 0;
  docs = docs.slice(skip, limit > 0 ? skip + limit : undefined);
  return docs;
}

// ---------------------------------------------------------------- socket.io

const TOKEN = /^token-(.+)$/s;

function parseJson(value) {
  if (typeof value === 'string') {
    try { return JSON.parse(value); } catch (e) { return value; }
  }
  return value;
}

function splitAck(args) {
  const ack = args.length > 0 && typeof args[args.length - 1] === 'function' ? args.pop() : null;
  return [args, ack || (() => {})];
}

const httpServer = http.createServer((req, res) => {
  res.writeHead(404, { 'content-type': 'text/plain' });
  res.end('sync-server stand-in: socket.io only\n');
});
const io = new Server(httpServer, { serveClient: false });

function roomOf(uid) { return `user:${uid}`; }

function forget(socket) {
  const uid = socket.data.uid;
  if (uid) socket.leave(roomOf(uid));
  socket.data.uid = null;
  return uid;
}

io.on('connection', (socket) => {
  socket.data.uid = null;
  log(`connect ${socket.id}`);

  socket.on('authenticate', (...raw) => {
    const [args, ack] = splitAck(raw);
    const token = args[0];
    const m = typeof token === 'string' ? TOKEN.exec(token) : null;
    forget(socket);
    if (m) {
      socket.data.uid = m[1];
      socket.join(roomOf(m[1]));
    }
    const ok = Boolean(m);
    const reply = opts.authReply === 'status' ? { status: ok } : ok;
    log(`authenticate ${socket.id} ${ok ? `uid=${m[1]}` : 'refused'}`);
    socket.emit('authenticate', reply);
    ack(reply);
  });

  socket.on('query', (...raw) => {
    const [args, ack] = splitAck(raw);
    const payload = parseJson(args[0]);
    const uid = socket.data.uid;
    if (!uid) { log(`query ${socket.id} not authenticated`); ack([]); return; }
    if (!isPlainObject(payload) || payload.collection === undefined) {
      log(`query ${socket.id} bad payload`, payload); ack([]); return;
    }
    let docs;
    try {
      docs = runQuery(uid, payload);
    } catch (e) {
      log(`query ${socket.id} ${payload.collection}: ${e.message}`); ack([]); return;
    }
    log(`query ${socket.id} uid=${uid} ${payload.collection} ${JSON.stringify(payload.query || {})} -> ${docs.length}`);
    ack(docs);
  });

  socket.on('insert', (...raw) => {
    const [args, ack] = splitAck(raw);
    const payload = parseJson(args[0]);
    const uid = socket.data.uid;
    if (!uid) { log(`insert ${socket.id} not authenticated`); ack({ OK: false, error: 'not authenticated' }); return; }
    const doc = isPlainObject(payload) ? parseJson(payload.data) : null;
    if (!payload || payload.collection === undefined || !isPlainObject(doc)) {
      ack({ OK: false, error: 'expected {collection, data}' }); return;
    }
    try {
      upsert(uid, String(payload.collection), doc);
    } catch (e) {
      ack({ OK: false, error: e.message }); return;
    }
    log(`insert ${socket.id} uid=${uid} ${payload.collection} ${doc._id}`);
    ack({ OK: true });
    socket.to(roomOf(uid)).emit('update', { collection: String(payload.collection), doc });
  });

  socket.on('backup', (...raw) => {
    const [args, ack] = splitAck(raw);
    const uid = socket.data.uid;
    const collection = args[0];
    const docs = parseJson(args[1]);
    if (!uid) { ack(false); return; }
    if (typeof collection !== 'string' || !Array.isArray(docs)) { ack(false); return; }
    try {
      for (const d of docs) if (!isPlainObject(d)) throw new Error('not a document');
      for (const d of docs) upsert(uid, collection, d);
    } catch (e) {
      log(`backup ${socket.id} ${collection}: ${e.message}`); ack(false); return;
    }
    log(`backup ${socket.id} uid=${uid} ${collection} ${docs.length} docs`);
    ack(true);
    for (const doc of docs) socket.to(roomOf(uid)).emit('update', { collection, doc });
  });

  socket.on('publicar', (...raw) => {
    const [args, ack] = splitAck(raw);
    const uid = socket.data.uid;
    const entry = parseJson(args[0]);
    if (!uid) { ack({ OK: false, error: 'not authenticated' }); return; }
    if (!isPlainObject(entry) || entry.id === undefined) { ack({ OK: false, error: 'expected {id, ...}' }); return; }
    upsert(uid, 'publicar', entry, 'id');
    log(`publicar ${socket.id} uid=${uid} ${entry.id}`);
    ack({ OK: true });
  });

  socket.on('team/sendInvitation', (...raw) => {
    const [args, ack] = splitAck(raw);
    const uid = socket.data.uid;
    if (!uid) { ack({ OK: false, error: 'not authenticated' }); return; }
    const [email, descripcion, proyectoId] = args;
    const invitation = {
      _id: `${proyectoId}:${email}`, email, descripcion, proyectoId, fecha: Date.now(),
    };
    collectionOf(uid, 'invitaciones')[invitation._id] = invitation;
    scheduleSave();
    log(`team/sendInvitation ${socket.id} uid=${uid} ${email} ${proyectoId}`);
    ack({ OK: true });
  });

  socket.on('signout', (...raw) => {
    const [, ack] = splitAck(raw);
    const uid = forget(socket);
    log(`signout ${socket.id} uid=${uid}`);
    ack({ OK: true });
  });

  socket.on('disconnect', (reason) => {
    const uid = forget(socket);
    log(`disconnect ${socket.id} uid=${uid} (${reason})`);
  });

  socket.onAny((event, ...args) => {
    const known = ['authenticate', 'query', 'insert', 'backup', 'publicar', 'team/sendInvitation', 'signout'];
    if (known.includes(event)) return;
    log(`unknown event ${event} from ${socket.id}`);
    const last = args[args.length - 1];
    if (typeof last === 'function') last({ OK: false, error: `unknown event ${event}` });
  });
});

httpServer.listen(opts.port, '127.0.0.1', () => {
  const { port } = httpServer.address();
  console.log(`sync-server listening on http://127.0.0.1:${port}`);
});

function shutdown() {
  try { saveNow(); } catch (e) { log(`could not save: ${e.message}`); }
  io.close(() => process.exit(0));
  httpServer.closeAllConnections();
  setTimeout(() => process.exit(0), 1000).unref();
}
process.on('SIGINT', shutdown);
process.on('SIGTERM', shutdown);
