// The onboarding page, which weight.html, onboardingsamnew.html and changePref.html each are: this
// script writes its markup. The app calls setIAPValues, askQuestion and handleSkip; the page asks
// the app for something by navigating to a command (continue-app[/prefs], purchase/type, speak,
// privacy, terms).
var iap = {};

document.write([
  '  <section id="questions">',
  '    <h1>Welcome to AI Aura Generator</h1>',
  '    <p>What would you like to create?</p>',
  '    <select id="prefs">',
  '      <option value="portraits">Portraits</option>',
  '      <option value="anime">Anime art</option>',
  '      <option value="wallpapers">Wallpapers</option>',
  '    </select>',
  '    <button onclick="send(\'speak\')">Ask by voice</button>',
  '    <p id="answer"></p>',
  '    <button onclick="continueApp()">Continue</button>',
  '    <button onclick="handleSkip(\'skip\')">Skip</button>',
  '  </section>',
  '  <section id="premium">',
  '    <h2>Go premium</h2>',
  '    <p>6 months: <span id="price-6month"></span> (trial <span id="price-6month_trial"></span>)',
  '      <button onclick="send(\'purchase/6month\')">Start free trial</button></p>',
  '    <p>Monthly: <span id="price-monthly"></span> <button onclick="send(\'purchase/monthly\')">Subscribe</button></p>',
  '    <p>Lifetime: <span id="price-lifetime"></span> <button onclick="send(\'purchase/lifetime\')">Buy</button></p>',
  '    <p><a href="privacy">Privacy policy</a> <a href="terms">Terms of use</a></p>',
  '  </section>'
].join('\n'));

function send(command) {
  window.location.href = command;
}

function param(name) {
  var match = new RegExp('[?&]' + name + '=([^&#]*)').exec(window.location.search);
  return match ? decodeURIComponent(match[1]) : '';
}

function setIAPValues(key, value, amount) {
  iap[key] = value;
  var field = document.getElementById('price-' + key);
  if (field) {
    field.textContent = String(value).split('b;b')[0];
  }
}

function askQuestion(text) {
  document.getElementById('answer').textContent = text;
}

function handleSkip(from) {
  send('continue-app');
}

function continueApp() {
  send('continue-app/' + encodeURIComponent(document.getElementById('prefs').value));
}

function showPage(pageType) {
  document.getElementById('premium').style.display = pageType === 'change' ? 'none' : '';
  if (pageType === 'change') {
    document.querySelector('h1').textContent = 'Change your preferences';
  }
  if (param('prefs')) {
    document.getElementById('prefs').value = param('prefs');
  }
}
